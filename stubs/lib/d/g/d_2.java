// Stand-in under the obfuscated name that the app's code calls: RxJava's io scheduler.
package d.g;

import rx.Scheduler;
import rx.schedulers.Schedulers;

public final class d_2 {

    public static Scheduler c() {
        return Schedulers.io();
    }
}
