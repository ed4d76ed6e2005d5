// Stand-in for XBanner's page transformer choice (XBanner is not served on Maven Central).
package com.stx.xhb.androidx.transformers;

public enum Transformer {
    Default
}
