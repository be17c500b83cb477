/*
 * Share owner that only stores an attempt count, annotated as never negative.
 */
package app.config4;

import androidx.annotation.IntRange;

public class ShareImage implements ShareOwner {

    private int attempts;

    public ShareImage(@IntRange(from = 0) int attempts){
        this.attempts = attempts;
    }

}
