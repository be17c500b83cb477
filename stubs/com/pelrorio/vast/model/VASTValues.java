// Stand-in for the audio ad SDK's response values (com.pelrorio.vast.model, not served): what an
// interactive ad does for one answer, as a list of actions.
package com.pelrorio.vast.model;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VASTValues implements Serializable {
    /** The answer (action) this response is for. */
    public final String b;
    /** The response's type. */
    public final String c;
    /** The actions to run, in order. */
    public final b_2[] d;
    /** Priority: the higher response wins when several match. */
    public final int e;

    public VASTValues(String id, String type, b_2[] actions, int priority) {
        this.b = id;
        this.c = type;
        this.d = actions != null ? actions : new b_2[0];
        this.e = priority;
    }

    /** A response with nothing left to do ends the dialog. */
    public boolean c() {
        return d.length == 0;
    }

    /** One action: its kind ("link", "phone", "audio", "media", "calendar", "tracking_events", ...). */
    public static class b_2 implements Serializable {
        public final String b;

        public b_2(String kind) {
            this.b = kind;
        }
    }

    public static class TextValue extends b_2 {
        public final String c;

        public TextValue(String kind, String text) {
            super(kind);
            this.c = text;
        }
    }

    public static class TrackingValue extends b_2 {
        public final List<VASTTrackingEvent> c;

        public TrackingValue(String kind, List<VASTTrackingEvent> events) {
            super(kind);
            this.c = events;
        }
    }

    public static class CalendarValue extends b_2 {
        public final VASTCalendar c;

        public CalendarValue(String kind, VASTCalendar calendar) {
            super(kind);
            this.c = calendar;
        }
    }

    public static class MediaValue extends b_2 {
        public final List<VASTMedia> c;

        public MediaValue(String kind, List<VASTMedia> media) {
            super(kind);
            this.c = media;
        }
    }

    /** Reads one Value element; its type attribute names the action. */
    public static b_2 e(Node node) {
        String kind = attr(node, "type", "");
        switch (kind) {
            case "tracking_events": {
                List<VASTTrackingEvent> events = new ArrayList<>();
                for (Node n : children(node, "Tracking")) {
                    events.add(new VASTTrackingEvent(attr(n, "event", ""), text(n), attr(n, "offset", null)));
                }
                return new TrackingValue(kind, events);
            }
            case "calendar": {
                List<Node> found = children(node, "Calendar");
                Node cal = found.isEmpty() ? node : found.get(0);
                return new CalendarValue(kind, new VASTCalendar(attr(cal, "name", ""), attr(cal, "description", ""),
                        attr(cal, "start", ""), attr(cal, "end", ""), attr(cal, "timezone", "")));
            }
            case "media": {
                List<VASTMedia> media = new ArrayList<>();
                for (Node n : children(node, "MediaFile")) {
                    media.add(new VASTMedia(text(n), attr(n, "type", ""), number(n, "bitrate"), number(n, "width"),
                            number(n, "height"), attr(n, "id", null), attr(n, "orientation", null),
                            attr(n, "delivery", null), attr(n, "intro", null), attr(n, "outro", null)));
                }
                return new MediaValue(kind, media);
            }
            default:
                return new TextValue(kind, text(node));
        }
    }

    private static String attr(Node node, String name, String fallback) {
        NamedNodeMap attrs = node.getAttributes();
        Node a = attrs != null ? attrs.getNamedItem(name) : null;
        return a != null && a.getNodeValue() != null ? a.getNodeValue().trim() : fallback;
    }

    private static int number(Node node, String name) {
        try {
            return Integer.parseInt(attr(node, name, "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String text(Node node) {
        String t = node.getTextContent();
        return t != null ? t.trim() : null;
    }

    /** Element descendants of node with the given name, in document order. */
    private static List<Node> children(Node node, String name) {
        List<Node> found = new ArrayList<>();
        NodeList list = node.getChildNodes();
        for (int i = 0; i < list.getLength(); i++) {
            Node child = list.item(i);
            if (child.getNodeType() != Node.ELEMENT_NODE) continue;
            if (name.equals(child.getNodeName())) found.add(child);
            else found.addAll(children(child, name));
        }
        return found;
    }
}
