// Stand-in for the particle library's particle system, a renderer: it draws no particles. A burst
// shows the particle image once over the emitter view, scaled as the modifier says and fading out
// over the particles' time to live. Speed, acceleration and rotation settings are accepted and
// not drawn.
package com.plattysoft.leonids;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.plattysoft.leonids.modifiers.ScaleModifier;

public class ParticleSystem {
    private final Activity activity;
    private final int drawableRes;
    private final long timeToLive;
    private float initialScale = 1f;
    private float finalScale = 1f;

    public ParticleSystem(Activity activity, int maxParticles, int drawableRes, long timeToLive) {
        this.activity = activity;
        this.drawableRes = drawableRes;
        this.timeToLive = timeToLive;
    }

    public ParticleSystem setSpeedRange(float speedMin, float speedMax) {
        return this;
    }

    public ParticleSystem setAcceleration(float acceleration, int angle) {
        return this;
    }

    public ParticleSystem setInitialRotationRange(int minAngle, int maxAngle) {
        return this;
    }

    public ParticleSystem setRotationSpeed(float rotationSpeed) {
        return this;
    }

    public ParticleSystem addModifier(ScaleModifier modifier) {
        // Only the last modifier's scales apply; its time range is ignored.
        initialScale = modifier.initialScale;
        finalScale = modifier.finalScale;
        return this;
    }

    /** Shows the burst image centred on the emitter view and removes it after the time to live. */
    public void oneShot(View emitter, int numParticles) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        ImageView image = new ImageView(activity);
        image.setImageResource(drawableRes);
        content.addView(image, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int[] at = new int[2];
        int[] origin = new int[2];
        emitter.getLocationInWindow(at);
        content.getLocationInWindow(origin);
        image.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        image.setX(at[0] - origin[0] + (emitter.getWidth() - image.getMeasuredWidth()) / 2f);
        image.setY(at[1] - origin[1] + (emitter.getHeight() - image.getMeasuredHeight()) / 2f);
        image.setScaleX(initialScale);
        image.setScaleY(initialScale);
        image.animate().scaleX(finalScale).scaleY(finalScale).alpha(0f).setDuration(timeToLive)
                .withEndAction(() -> content.removeView(image));
    }
}
