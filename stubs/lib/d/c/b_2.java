// Stand-in under the obfuscated name that the app's code calls: RxJava's Action1 (call(T)).
package d.c;

import rx.functions.Action1;

public interface b_2<T> extends Action1<T> {
}
