/*
 * Maps Android layout resource ids to data-binding objects, so the data-binding runtime can build
 * a binding for an inflated view. A layout id is first turned into a small local number through a
 * static table. The view's tag string is then checked against the one expected for that layout
 * before the matching binding class is constructed. Two nested holders turn tag strings back into
 * layout ids and numeric variable ids into names. Four further mappers are returned as
 * dependencies, which the runtime can ask about layouts this one does not know.
 */
package com.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.DownloadQueueBottomSheetBindingImpl;
import app.binding.FrameContainerBindingImpl;
import app.binding.BigPlayerBindingImpl;
import app.binding.LyricsPreviewBindingImpl;
import app.binding.MiniPlayerBindingImpl;
import app.binding.PlayerControlsBindingImpl;
import app.binding.PlayerOptionsBindingImpl;
import app.binding.PlayerSeekProgressBindingImpl;
import app.binding.TrackCoverBindingImpl;
import app.binding.TrackItemBindingImpl;
import app.binding.TrackItemBindingImpl2;
import app.binding.TrackMenuBindingImpl;

import free.solnoto.net.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Translates layout resource ids to local case numbers 1 to 12. SparseIntArray.get returns 0 for
   * any id not stored, and both getDataBinder methods treat 0 as a layout this mapper does not
   * handle.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(12);

  static {
    layoutIds.put(R.layout.big_player_header, 1);
    layoutIds.put(R.layout.download_queue_bottom_sheet_dialog, 2);
    layoutIds.put(R.layout.item_image_in_big_player, 3);
    layoutIds.put(R.layout.mini_player, 4);
    layoutIds.put(R.layout.native_container, 5);
    layoutIds.put(R.layout.player, 6);
    layoutIds.put(R.layout.player_control_buttons, 7);
    layoutIds.put(R.layout.player_like_control_buttons, 8);
    layoutIds.put(R.layout.player_lyrics, 9);
    layoutIds.put(R.layout.player_seek_progress, 10);
    layoutIds.put(R.layout.track_item, 11);
    layoutIds.put(R.layout.track_menu, 12);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.mini_player gives 4 and reaches case 4. An id absent from layoutIds gives
    // 0, skips the whole block and falls through to the final null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag carries a string such as "layout/mini_player_0" naming the layout variant. Without
      // it the view cannot be matched, so a missing tag is an error rather than a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Each case accepts exactly one tag string. Any other tag means the view does not belong
          // to the requested layout, and the exception message includes the received tag.
          if ("layout/big_player_header_0".equals(tag)) {
            return new TrackItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for big_player_header is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/download_queue_bottom_sheet_dialog_0".equals(tag)) {
            return new DownloadQueueBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for download_queue_bottom_sheet_dialog is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/item_image_in_big_player_0".equals(tag)) {
            return new TrackCoverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_image_in_big_player is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/mini_player_0".equals(tag)) {
            return new MiniPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mini_player is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/native_container_0".equals(tag)) {
            return new FrameContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for native_container is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/player_0".equals(tag)) {
            return new BigPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for player is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/player_control_buttons_0".equals(tag)) {
            return new PlayerControlsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for player_control_buttons is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/player_like_control_buttons_0".equals(tag)) {
            return new PlayerOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for player_like_control_buttons is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/player_lyrics_0".equals(tag)) {
            return new LyricsPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for player_lyrics is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/player_seek_progress_0".equals(tag)) {
            return new PlayerSeekProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for player_seek_progress is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/track_item_0".equals(tag)) {
            return new TrackItemBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for track_item is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/track_menu_0".equals(tag)) {
            return new TrackMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for track_menu is invalid. Received: " + tag);
        }
      }
    }
    // Null is reached only for layout ids absent from layoutIds; every known id either returns a
    // binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns null before any lookup, so the views[0] read below can never go out of range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected, and only for presence. A known layout whose first
      // view is untagged throws; every other path returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag with no entry in the table.
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup here makes the JVM run its static block on first use. Example:
    // "layout/player_0" returns R.layout.player, and an unknown tag returns null, which becomes 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids without an entry, so anything outside 0 to 8 gives
    // null. Example: 6 gives "track".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list with four new mapper instances is built on every call; the initial capacity of 4
    // matches the number added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new net.solnoto.billing.DataBinderMapperImpl());
    result.add(new net.solnoto.core.model.DataBinderMapperImpl());
    result.add(new net.solnoto.feature.ads.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested so that its table is built only when convertBrIdToString first needs it.
   */
  private static class InnerBrLookup {
    /**
     * Binding-variable ids 0 to 8 mapped to the names used in layout expressions; id 0, "_all",
     * stands apart from the named variables.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "downloadStateObservableField");
      sKeys.put(2, "handler");
      sKeys.put(3, "isEditMode");
      sKeys.put(4, "nativeAd");
      sKeys.put(5, "position");
      sKeys.put(6, "track");
      sKeys.put(7, "trackConstraintHelper");
      sKeys.put(8, "trackIncluded");
    }
  }

  /**
   * Tag string to layout resource id, the reverse direction of the tag checks in getDataBinder.
   * Each key ends in "_0", the same form as the strings those checks accept.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Twelve entries, one for each layout in layoutIds, so a tag accepted by getDataBinder also
     * resolves here.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      sKeys.put("layout/big_player_header_0", R.layout.big_player_header);
      sKeys.put("layout/download_queue_bottom_sheet_dialog_0", R.layout.download_queue_bottom_sheet_dialog);
      sKeys.put("layout/item_image_in_big_player_0", R.layout.item_image_in_big_player);
      sKeys.put("layout/mini_player_0", R.layout.mini_player);
      sKeys.put("layout/native_container_0", R.layout.native_container);
      sKeys.put("layout/player_0", R.layout.player);
      sKeys.put("layout/player_control_buttons_0", R.layout.player_control_buttons);
      sKeys.put("layout/player_like_control_buttons_0", R.layout.player_like_control_buttons);
      sKeys.put("layout/player_lyrics_0", R.layout.player_lyrics);
      sKeys.put("layout/player_seek_progress_0", R.layout.player_seek_progress);
      sKeys.put("layout/track_item_0", R.layout.track_item);
      sKeys.put("layout/track_menu_0", R.layout.track_menu);
    }
  }
}
