// Stand-in for the Umeng/Agoo Meizu push channel's MeizuPushReceiver (not served on Maven Central): a receiver
// base class that ignores what it receives.
package org.android.agoo.mezu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MeizuPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
