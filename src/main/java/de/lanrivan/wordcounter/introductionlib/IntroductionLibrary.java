package de.lanrivan.wordcounter.introductionlib;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.widget.ImageView;
import android.widget.LinearLayout;

import de.lanrivan.wordcounter.MainActivity;

/**
 * Draws the introduction's mask: the screen darkened, with the rectangle of the current element
 * left clear.
 */
public class IntroductionLibrary
{
    private static final int MASK_COLOR = Color.argb(180, 0, 0, 0);

    public MainActivity m;

    private LinearLayout layMask;
    private LinearLayout layBounds;
    private ImageView ivMask;

    public IntroductionLibrary(MainActivity m)
    {
        this.m = m;
    }

    /**
     * layMask holds the mask image, layBounds gives the size that the mask covers.
     */
    public void initOverlay(LinearLayout layMask, LinearLayout layBounds, ImageView ivMask)
    {
        this.layMask = layMask;
        this.layBounds = layBounds;
        this.ivMask = ivMask;
    }

    public void createOverlay(IntroductionElement element)
    {
        Bitmap mask = Bitmap.createBitmap(layBounds.getWidth(), layBounds.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mask);
        canvas.drawColor(MASK_COLOR);

        // The element's position is in window coordinates, the mask's own origin is not.
        int[] origin = new int[2];
        layMask.getLocationInWindow(origin);
        int left = element.getPosition().getX() - origin[0];
        int top = element.getPosition().getY() - origin[1];

        Paint clear = new Paint();
        clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawRect(left, top, left + element.getSize().getX(), top + element.getSize().getY(), clear);

        ivMask.setImageBitmap(mask);
    }
}
