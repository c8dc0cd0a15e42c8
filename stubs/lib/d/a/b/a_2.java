// Stand-in under the obfuscated name that the app's code calls: RxAndroid's main-thread scheduler.
package d.a.b;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

public final class a_2 {

    public static Scheduler a() {
        return AndroidSchedulers.mainThread();
    }
}
