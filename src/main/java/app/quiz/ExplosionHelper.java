/*
 * Plays a particle burst over a view, optionally after a delay: playExplosion checks a preference
 * and posts explosionEffect through the Handler, and destroy drops pending posts. destroy also
 * sets the handler to null, so it has to be the last call; a later playExplosion would fail on the
 * null handler.
 */
package app.quiz;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;

import app.util.DelayedAction;
import com.plattysoft.leonids.ParticleSystem;
import com.plattysoft.leonids.modifiers.ScaleModifier;

import java.lang.ref.WeakReference;

class ExplosionHelper {
    /**
     * The no-argument Handler uses the looper of the thread that builds this object, so delayed
     * bursts run on that thread.
     */
    private Handler handler = new Handler();

    public ExplosionHelper() {
    }

    public void destroy(){
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }

    public void explosionEffect(WeakReference<Activity> activity, View bottomPanel){
        if (activity != null){
            ParticleSystem emitter = new ParticleSystem(activity.get(),100,  EffectResources.getExplosionEffectParticleImage(activity.get()), 1500L);
            emitter.setSpeedRange(0.2f,0.5f);
            emitter.setAcceleration(0.000003f, -90);
            emitter.setInitialRotationRange(0,360);
            emitter.setRotationSpeed(250.0f);
            emitter.addModifier(new ScaleModifier(0.5f, 1.5f,
                    0L, 1500L));
            // Emits 20 particles at once from the view's position, each scaled from 0.5 to 1.5
            // over its 1500 ms life.
            emitter.oneShot(bottomPanel, 20);
        }
    }

    void playExplosion(Context context, WeakReference<Activity> activity,  View button, long delayClickTime) {
        // A saved true under this key turns the effect off; a missing key means the effect plays.
        if(PrefsHelper.getBoolean(context, "pref key quiz do not play start explosive effect", false)){
            return;
        }
        if (activity == null){
            return;
        }

        handler.postDelayed(new DelayedAction(view->{
            explosionEffect(activity, button);

        }), delayClickTime);


    }
}
