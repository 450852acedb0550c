package imageloader;

import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * The app's image loading, paused while a picture list flings and resumed after; the pictures
 * are loaded by Fresco's pipeline.
 */
public class ImageLoader {

    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public boolean isPaused() {
        return Fresco.getImagePipeline().isPaused();
    }

    public void pause() {
        Fresco.getImagePipeline().pause();
    }

    public void resume() {
        Fresco.getImagePipeline().resume();
    }
}
