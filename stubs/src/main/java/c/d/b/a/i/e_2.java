// Stand-in for the Play services task completion listener: called on the main thread once the
// stand-in task completes.
package c.d.b.a.i;

public interface e_2<TResult> {
    void onComplete(k<TResult> task);
}
