package free.zaycev.net;

/**
 * A list that pins a section header over its rows; its adapter asks it to redraw the header as
 * the list scrolls.
 */
public interface SectionHeaderHost {

    void updateHeader(int firstVisibleItem);
}
