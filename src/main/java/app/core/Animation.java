/*
 * Picks a key frame from elapsed time. The index is time divided by frameDuration. In NO_LOOP mode
 * it is clamped to the last frame, and in any other mode it wraps. getFrame reads the object's own
 * stateTime and advances it by the frame delta, but only while the static updating flag is true,
 * and that flag is shared by every Animation. getFrameAt uses the time the caller passes in.
 */
package app.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public final class Animation {
    public float frameDuration;
    public TextureRegion[] keyFrames;

    public float stateTime;

    public int frameIndex;
    public static boolean updating = true;

    public Animation(float frameDuration, TextureRegion... keyFrames) {
        this.frameDuration = frameDuration;
        this.keyFrames = keyFrames;
    }

    /**
     * Copies share the same keyFrames array and start at stateTime 0.
     */
    public Animation(Animation animation) {
        this.keyFrames = animation.keyFrames;
        this.frameDuration = animation.frameDuration;
    }

    public final static int NO_LOOP = 1;
    public final TextureRegion getFrameAt(float stateTime, int mode) {
        // With frameDuration 0.1 and time 0.75 the index is 7, so five frames give 4 under NO_LOOP
        // and 2 otherwise. An empty keyFrames array throws in both modes.
        frameIndex = (int) (stateTime / frameDuration);
        if (mode == NO_LOOP) {
            frameIndex = Math.min(keyFrames.length - 1, frameIndex);
        } else {
            frameIndex = frameIndex % keyFrames.length;
        }
        return keyFrames[frameIndex];
    }

    
    public final TextureRegion getFrame(int mode) {
        // The index is taken before stateTime advances, so each call returns the frame for the
        // time reached by the previous call.
        frameIndex = (int) (stateTime / frameDuration);	
        if (updating) {
            stateTime += Gdx.graphics.getDeltaTime();           
        }

        if (mode == NO_LOOP) {
            frameIndex = Math.min(keyFrames.length - 1, frameIndex);
        } else {
            frameIndex = frameIndex % keyFrames.length;
        }

        return keyFrames[frameIndex];
    }

    @Override
    public final void finalize() { 
        System.out.println("animation gc");
    }

    public static void setUpdating(boolean updating) {
        Animation.updating = updating;
    }
}
