// Stand-in under the obfuscated name that the app's code calls: a holder of RxJava subscriptions.
package d.h;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class b_2 implements Subscription {

    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public void unsubscribe() {
        subscriptions.unsubscribe();
    }

    @Override
    public boolean isUnsubscribed() {
        return subscriptions.isUnsubscribed();
    }
}
