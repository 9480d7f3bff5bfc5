// Stand-in for the Play services task that the stand-in Firestore completes. It is the stand-in
// Play Core task under the names the Firestore caller uses: d adds a completion listener, p is the
// failure, u tells success and q gives the result.
package c.d.b.a.i;

import com.google.android.play.core.tasks.Task;

public class k<TResult> extends Task<TResult> {
    public k<TResult> d(e_2<TResult> listener) {
        a(task -> listener.onComplete(this));
        return this;
    }

    public Exception p() {
        return e();
    }

    public boolean u() {
        return h();
    }

    public TResult q() {
        return f();
    }
}
