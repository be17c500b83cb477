/*
 * getTypeface first checks a cache keyed by family and style. On a miss, it loads
 * fonts/<family>.ttf from the view's assets, at most once per family, and derives the bold or
 * italic variant from the style string. It then caches that result under the pair. Calls must come
 * from a single thread, because one shared lookup key is mutated on every call.
 */
package font;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

import com.airbnb.lottie.model.MutablePair;

import com.airbnb.lottie.utils.Logger;

/**
 * アセットからフォントを読み込み、Typeface（フォントの描画データ） をキャッシュする
 */
public class FontLoader {

  // Reused lookup key of fontFamily + fontStyle.
  private final MutablePair<String> lookupKey = new MutablePair<>();
  // Map of a fontFamily + fontStyle to a Typeface object.
  private final Map<MutablePair<String>, Typeface> styledCache = new HashMap<>();
  // Map of Typeface objects loaded from the assets for a specific fontFamily.
  private final Map<String, Typeface> assetCache = new HashMap<>();
  // Extension of the font files in the assets folder.
  private String fileExtension = ".ttf";

  private final AssetManager assets;

  public FontLoader(Drawable.Callback callback, @Nullable com.airbnb.lottie.FontAssetDelegate defaultDelegate) {

    // Without a View there is no Context to get assets from, so assets stays null and this loader
    // has no asset source.
    if (!(callback instanceof View)) {
      Logger.warning("LottieDrawable must be inside of a view for images to work.");
      assets = null;
      return;
    }
    assets = ((View) callback).getContext().getAssets();
  }

  /** The delegate is not used. **/
  public void setDelegate(@Nullable com.airbnb.lottie.FontAssetDelegate delegate){
  }

  private Typeface loadTypeface(String fontFamily) {
    Typeface typeface = assetCache.get(fontFamily);
    if (typeface != null) {
      return typeface;
    }

    // The family name is used as is in the path; for example, "Roboto" loads fonts/Roboto.ttf.
    String path = "fonts/" + fontFamily + fileExtension;
    Typeface custom = Typeface.createFromAsset(assets, path);
    assetCache.put(fontFamily, custom);
    return custom;
  }

  /**
   * Style words are matched by substring, so "Bold Italic" gives BOLD_ITALIC and "SemiBold" gives
   * BOLD. A typeface that already has the target style is returned unchanged.
   */
  private Typeface applyStyle(Typeface typeface, String style) {
    boolean isItalic = style.contains("Italic");
    boolean isBold = style.contains("Bold");
    int styleInt = Typeface.NORMAL;
    if (isItalic && isBold) {
      styleInt = Typeface.BOLD_ITALIC;
    } else if (isItalic) {
      styleInt = Typeface.ITALIC;
    } else if (isBold) {
      styleInt = Typeface.BOLD;
    }
    if (typeface.getStyle() == styleInt) {
      return typeface;
    }
    return Typeface.create(typeface, styleInt);
  }

  public Typeface getTypeface(String fontFamily, String style) {
    // The lookup reuses the one mutable key object instead of allocating a new pair for each call.
    lookupKey.set(fontFamily, style);
    Typeface typeface = styledCache.get(lookupKey);
    if (typeface != null) {
      return typeface;
    }

    Typeface newTypeface = loadTypeface(fontFamily);
    newTypeface = applyStyle(newTypeface, style);
    styledCache.put(lookupKey, newTypeface);
    return newTypeface;
  }
}
