// Stand-in for the particle library's scale modifier: the scale a particle goes through over its
// life, which the stand-in ParticleSystem applies to its one burst image.
package com.plattysoft.leonids.modifiers;

public class ScaleModifier {
    public final float initialScale;
    public final float finalScale;

    public ScaleModifier(float initialScale, float finalScale, long startMilis, long endMilis) {
        this.initialScale = initialScale;
        this.finalScale = finalScale;
    }
}
