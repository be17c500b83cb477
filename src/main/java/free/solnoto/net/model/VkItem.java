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
        this.itemId = item.a;
        // imageLink takes the first non-null of item.j, item.i and item.h, checked in that order.
        if (item.j == null) {
            if (item.i == null) {
                this.imageLink = item.h;
            } else {
                this.imageLink = item.i;
            }
        } else {
            this.imageLink = item.j;
        }
        // friendName comes from the item's toString().
        this.friendName = item.toString();
        this.isOnline = item.f;
        this.isMobile = item.g;
    }
}
