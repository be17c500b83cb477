/*
 * Flattens a VK user record into its id, a photo link, a display name taken from its toString, and
 * the online and mobile flags. When all three photo fields are null, imageLink is null. avatarLink
 * is never set by the constructor, so it stays null until something else assigns it.
 */
package free.solnoto.net.model;

import com.vk.sdk.api.model.VKApiUserFull;

public class VkItem {
    public int itemId;
    public String imageLink;
    public String friendName;
    public boolean isOnline;
    public boolean isMobile;

    public String avatarLink;

    public VkItem(VKApiUserFull item) {
        this.itemId = item.id;
        // imageLink takes the first non-null of item.photo_200, item.photo_100 and item.photo_50, checked in that order.
        if (item.photo_200 == null) {
            if (item.photo_100 == null) {
                this.imageLink = item.photo_50;
            } else {
                this.imageLink = item.photo_100;
            }
        } else {
            this.imageLink = item.photo_200;
        }
        this.friendName = item.toString();
        this.isOnline = item.online;
        this.isMobile = item.online_mobile;
    }
}
