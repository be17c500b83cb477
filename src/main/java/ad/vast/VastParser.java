/*
 * Turns a parsed VAST XML DOM into VASTAd model objects, using XPath queries relative to each
 * node. parseAdsWithXPath selects the ad nodes and calls parseAd for each one. parseAd picks the
 * InLine, Wrapper or bare Ad shape and fills it through the smaller parse methods, which share the
 * nodeValue and textContent helpers for trimming and defaults. Inline ads also get companions,
 * extensions and an optional dialog tree, which parseDialogStep builds breadth-first.
 * mergeAdTracking stands apart and copies tracking lists between two responses that are already
 * parsed.
 */
package ad.vast;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.Log;
import android.util.Pair;

import com.pelrorio.vast.VASTExtension;
import com.pelrorio.vast.model.VASTAd;
import com.pelrorio.vast.model.VASTCalendar;
import com.pelrorio.vast.model.VASTCompanion;
import com.pelrorio.vast.model.VASTDialogStep;
import com.pelrorio.vast.model.VASTDialogTransition;
import com.pelrorio.vast.model.VASTInline;
import com.pelrorio.vast.model.VASTMedia;
import com.pelrorio.vast.model.VASTSkipOffset;
import com.pelrorio.vast.model.VASTTrackingEvent;
import com.pelrorio.vast.model.VASTValues;
import com.pelrorio.vast.model.VASTVideoClicks;
import com.pelrorio.vast.model.VASTWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import app.vast.response.VastAdResponse;
import util.NodeListIterable;

@TargetApi(Build.VERSION_CODES.FROYO)
public class VastParser {
    /**
     * Log tag for the warnings written when an XPath query fails.
     */
    private static final String TAG = "e";

    /**
     * Payload of a dialog-walk queue entry: the DOM node still to visit, and the step that owns it
     * (for a transition, the step it leaves from).
     */
    private static class DialogNodeState {
        public Node node;
        public VASTDialogStep step;
    }

  /**
   * Returns the trimmed text of the first AdSystem child, or null when it is absent or the query
   * fails; a failure is logged, not thrown.
   */
  public static String parseAdSystem(XPath xPath, Node node) {
    Node adSystemNode = null;
    try {
      adSystemNode = (Node) xPath.evaluate("AdSystem", node, XPathConstants.NODE);
    } catch (XPathExpressionException e) {
      Log.w(TAG, "Parse AdSystem failed", e);
    }
    return textContentOrNull(adSystemNode);
  }

  /**
   * Reads five attributes of the Calendar child in a fixed order. Each missing one becomes an
   * empty string, and present ones are trimmed.
   */
  public static VASTCalendar parseCalendar(final XPath         xPath,
                       final Node          node) throws XPathExpressionException {
    Node      calendarNode  = (Node) xPath.evaluate(
        "Calendar", node, XPathConstants.NODE);
    NamedNodeMap nodeMap  = calendarNode.getAttributes();
    String[] attrs = new String[] { "name", "description", "start", "end", "timezone" };
    String[] ext   = new String[] { "", "", "", "", "" };
    for (int i = 0; i < attrs.length; i++) {
      String val = nodeValue(nodeMap.getNamedItem(attrs[i]));
      if (val != null) ext[i] = val;
    }
    return new VASTCalendar(ext[0], ext[1], ext[2], ext[3], ext[4]);
  }

  /**
   * A null node, as when an ad has no Linear creative, gives a null click-through and an empty
   * tracking list. Click-through text is trimmed, while ClickTracking texts are kept as they are,
   * in document order.
   */
  public static VASTVideoClicks parseVideoClicks(XPath xPath, Node node) throws XPathExpressionException {

        Node clickThroughNode = null;
        if (node != null) {
            clickThroughNode = (Node) xPath.evaluate("VideoClicks/ClickThrough", node, XPathConstants.NODE);
        }
        String clickThrough = textContentOrNull(clickThroughNode);

        NodeList clickTrackingNode = null;
        if (node != null) {
            clickTrackingNode = (NodeList) xPath.evaluate("VideoClicks/ClickTracking", node, XPathConstants.NODESET);
        }

        List<String> clickTracking = new ArrayList<>();
        if (clickTrackingNode != null) {
            for (Node ctn : new NodeListIterable(clickTrackingNode)) {
                clickTracking.add(ctn.getTextContent());
            }
        }
        return new VASTVideoClicks(clickTracking, clickThrough);
    }

  /**
   * Builds one VASTCompanion per Companion child that has a StaticResource and drops the rest. The
   * resource text is taken untrimmed, and a missing creativeType becomes an empty string.
   */
  public static List<VASTCompanion> parseCompanions(final XPath   xPath,
                                                final Node    companionAdsNode) throws XPathExpressionException {
    NodeList companionList = (NodeList) xPath.evaluate(
        "Companion", companionAdsNode, XPathConstants.NODESET);
    List<VASTCompanion> companions = new ArrayList<>();
    for (Node companionNode : new NodeListIterable(companionList)) {
      Node staticResourceNode = (Node) xPath.evaluate(
          "StaticResource", companionNode, XPathConstants.NODE);
      if (staticResourceNode == null) continue;

      Node clickThroughNode = (Node) xPath.evaluate(
          "CompanionClickThrough", companionNode, XPathConstants.NODE);
      String clickThrough = textContentOrNull(clickThroughNode);

      NamedNodeMap trackingNodeMap = companionNode.getAttributes(), resourceNodeMap = staticResourceNode.getAttributes();
      int width = 0, height = 0;
      // Width and height default to 0. A malformed width leaves both at 0 because the height line
      // is never reached; a malformed height keeps the width already parsed.
      try {
        width  = Integer.parseInt(nodeValueOrDefault(trackingNodeMap.getNamedItem("width"), "0"));
        height = Integer.parseInt(nodeValueOrDefault(trackingNodeMap.getNamedItem("height"), "0"));
      } catch (NumberFormatException nf) {
            }
            companions.add(new VASTCompanion(staticResourceNode.getTextContent(),
                    nodeValueOrDefault(resourceNodeMap.getNamedItem("creativeType"), ""), width, height, clickThrough));
        }
        return companions;
    }

  /**
   * Returns null when stpNode has no Step child. Otherwise the root step is built here, and the
   * loop below fills in its transitions and those of every step reachable through them. Each step
   * gets valueVT as its value type.
   */
  public static VASTDialogStep parseDialogStep(final XPath         xPath,
                                               final Node          stpNode,
                                               final String        valueVT) throws XPathExpressionException {
    List<Pair<String, DialogNodeState>> q = new ArrayList<>();
    Node      stepNode      = (Node) xPath.evaluate("Step", stpNode, XPathConstants.NODE);
    if (stepNode == null) return null;
    NamedNodeMap      stepNodeAttrs = stepNode.getAttributes();
    String            stepId        = nodeValue(stepNodeAttrs.getNamedItem("id"));
    Node      stepResponse  = (Node) xPath.evaluate("ResponseUrl", stepNode, XPathConstants.NODE);
    String            respUrl       = textContentOrNull(stepResponse);
    List<VASTValues.b_2> values        = parseValues(xPath, stepNode);
    ArrayList<VASTDialogTransition> transitions   = new ArrayList<>();
    VASTValues              vastValues    = new VASTValues(
        valueVT, null, values.toArray(new VASTValues.b_2[0]), 0);
    VASTDialogStep         step          = new VASTDialogStep(stepId, vastValues, transitions, respUrl);

    DialogNodeState  nodeState     = new DialogNodeState();
    nodeState.node = stepNode;
    nodeState.step = step;

    // breadth-first walk: steps queue their transitions, transitions queue their target steps
    q.add(new Pair<>("k_stp", nodeState));
    // Entries are taken from the front and added at the back, so steps are handled level by level,
    // in document order within each level.
    while (q.size() > 0) {
      Pair<String, DialogNodeState> pair      = q.get(0);
      String                        nodeType  = pair.first;
      DialogNodeState               nodeState_ = pair.second;
      q.remove(0);
      // A step entry only queues its Transitions, and each queued transition keeps a reference to
      // the step it leaves from.
      if (nodeType.compareTo("k_stp") == 0) {
        NodeList trns  = (NodeList) xPath.evaluate(
            "Transitions/Transition", nodeState_.node, XPathConstants.NODESET);
        for (Node trNode : new NodeListIterable(trns)) {
          DialogNodeState state_ = new DialogNodeState();
          state_.node = trNode;
          state_.step = nodeState_.step;
          q.add(new Pair<>("k_trnstn", state_));
        }
      } else {
        // A transition may hold a nested Step, which becomes a new step object and is queued. Its
        // own transitions are filled in later on that same object, which the transition already
        // points to. Without a Step, the transition's target is null.
        Node       stpNode2   = (Node) xPath.evaluate("Step", nodeState_.node, XPathConstants.NODE);
        VASTDialogStep        step2      = null;
        if (stpNode2 != null) {
          NamedNodeMap      stepNodeAttrs2 = stpNode2.getAttributes();
          String            stepId2        = nodeValue(stepNodeAttrs2.getNamedItem("id"));
          Node      stepResponse2  = (Node) xPath.evaluate("ResponseUrl", stpNode2, XPathConstants.NODE);
          String            respUrl2       = textContentOrNull(stepResponse2);
          List<VASTValues.b_2> values2        = parseValues(xPath, stpNode2);
          ArrayList<VASTDialogTransition> transitions2   = new ArrayList<>();
          VASTValues              vastValues2    = new VASTValues(
              valueVT, null, values2.toArray(new VASTValues.b_2[0]), 0);
          step2 = new VASTDialogStep(stepId2, vastValues2, transitions2, respUrl2);

          DialogNodeState  nodeState2_     = new DialogNodeState();
          nodeState2_.node = stpNode2;
          nodeState2_.step = step2;
          q.add(new Pair<>("k_stp", nodeState2_));
        }

        NamedNodeMap transitionAttrs = nodeState_.node.getAttributes();
        if (transitionAttrs != null) {
          String  action   = nodeValue(transitionAttrs.getNamedItem("action"));
          // A missing priority counts as 0. Present text is trimmed and must parse as an integer,
          // or NumberFormatException leaves this method. A missing Expression gives an empty
          // string.
          String  priorVT  = nodeValueOrDefault(transitionAttrs.getNamedItem("priority"), "0");
          Integer priority = Integer.parseInt(priorVT);
          Node    expNode  = (Node)   xPath.evaluate("Expression", nodeState_.node, XPathConstants.NODE);
          String  exp      = expNode != null ? expNode.getTextContent().trim() : "";
          // The transition is appended to the d of the step it leaves from, so each step's
          // transitions keep document order.
          nodeState_.step.d.add(new VASTDialogTransition(action, priority, step2, exp));
        }
      }
    }
    return step;
  }

  /**
   * Returns -1 when there is no node or no Duration element. Otherwise the text is converted by
   * VASTAd.b.
   */
  public static int parseDuration(final XPath xPath, final Node node) throws XPathExpressionException {
    if (node == null) return -1;
    Node  durationNode = (Node) xPath.evaluate("Duration", node, XPathConstants.NODE);
    return durationNode != null ? VASTAd.b(textContentOrDefault(durationNode, "-1")) : -1;
  }

  /**
   * A null node gives an empty list. Each Tracking child gives its event name (empty if missing),
   * its untrimmed text, and its offset attribute or null.
   */
  public static List<VASTTrackingEvent> parseTrackingEvents(final XPath xPath, final Node node)
      throws XPathExpressionException {

    List<VASTTrackingEvent>  events = new ArrayList<>();
    if (node == null) return events;
    NodeList nodeList = (NodeList) xPath.evaluate("TrackingEvents/Tracking", node, XPathConstants.NODESET);
    for (Node trackingNode : new NodeListIterable(nodeList)) {
      NamedNodeMap nodeAttrs = trackingNode.getAttributes();
      Node           eventAttr     = nodeAttrs.getNamedItem("event"), offsetAttr = nodeAttrs.getNamedItem("offset");
      events.add(new VASTTrackingEvent(
          nodeValueOrDefault(eventAttr, ""),
          trackingNode.getTextContent(),
          nodeValue(offsetAttr)));
    }
    return events;
  }

  /**
   * Builds the dialog tree from the Dialog child of an extension node, passing no value type down.
   */
  public static VASTDialogStep parseDialog(final XPath   xPath,
                                           final Node    extensionNode) throws XPathExpressionException {
    Node dialogExtension = (Node) xPath.evaluate("Dialog", extensionNode, XPathConstants.NODE);
    return parseDialogStep(xPath, dialogExtension, null);
  }

  /**
   * Keys each Extension by the b of its VASTExtension. When two share a key, the later one in
   * document order replaces the earlier.
   */
  public static Map<String,VASTExtension> parseExtensions(final XPath   xPath,
                                                          final Node    inlineNode) throws XPathExpressionException {
    Map<String,VASTExtension> extensionMap = new HashMap<>();
    NodeList list = (NodeList) xPath.evaluate(
        "Extensions/Extension", inlineNode, XPathConstants.NODESET);
    for (Node node : new NodeListIterable(list)) {
      VASTExtension extension = new VASTExtension(node);
      extensionMap.put(extension.b, extension);
    }
    return extensionMap;
  }

  /**
   * Each MediaFile becomes one VASTMedia; a null node gives none. A missing bitrate, width or
   * height means 0, while absent string attributes come back null.
   */
  public static List<VASTMedia> parseMediaFiles(final XPath xPath, final Node node) throws XPathExpressionException {
    if (node == null) return new ArrayList<>();
    NodeList      mediaList = (NodeList) xPath.evaluate(
        "MediaFiles/MediaFile", node, XPathConstants.NODESET);
    List<VASTMedia> mediaFiles = new ArrayList<>();
    for (Node mediaNode : new NodeListIterable(mediaList)) {
      NamedNodeMap attrs  = mediaNode.getAttributes();
      Node trackingId = attrs.getNamedItem("id"), deliveryAttr = attrs.getNamedItem("delivery");
      String id          = "";
      String delivery    = "";
      String intro       = "";
      String outro       = "";
      String orientation = "";
      int    bitrate     = 0;
      int    width       = 0;
      int    height      = 0;
      // a malformed number leaves it and every attribute read after it at the default
      try {
        id          = nodeValue(trackingId);
        delivery    = nodeValue(deliveryAttr);
        bitrate     = Integer.parseInt(nodeValueOrDefault(attrs.getNamedItem("bitrate"), "0"));
        width       = Integer.parseInt(nodeValueOrDefault(attrs.getNamedItem("width"), "0"));
        height      = Integer.parseInt(nodeValueOrDefault(attrs.getNamedItem("height"), "0"));
        orientation = nodeValue(attrs.getNamedItem("orientation"));
        intro       = nodeValue(attrs.getNamedItem("intro"));
        outro       = nodeValue(attrs.getNamedItem("outro"));
      } catch (NumberFormatException nf) {}
      // The media URL is the trimmed element text, and a missing type becomes an empty string.
      mediaFiles.add(new VASTMedia(textContentOrNull(mediaNode),
              nodeValueOrDefault(attrs.getNamedItem("type"), ""), bitrate, width, height, id, orientation, delivery, intro, outro));
    }
    return mediaFiles;
  }

  /**
   * Returns the untrimmed text of every node the query matches, in document order; a null result
   * gives an empty list.
   */
  public static List<String> parseStringList(final XPath   xPath,
                                             final Node    node,
                                             final String  query) throws XPathExpressionException {
    NodeList list = (NodeList) xPath.evaluate(query, node, XPathConstants.NODESET);
    List<String>     rslt = new ArrayList<>();
    if (list != null) {
      for (Node n : new NodeListIterable(list)) rslt.add(n.getTextContent());
    }
    return rslt;
  }

  /**
   * A null node, such as an ad with no Linear creative, gives a null skip offset.
   */
  public static VASTSkipOffset parseSkipOffset(final XPath xPath, final Node node) throws XPathExpressionException {
    if (node == null) return null;
    Node  nodeVal = node.getAttributes().getNamedItem("skipoffset");
    return nodeVal != null ? VASTSkipOffset.e(nodeVal.getNodeValue()) : null;
  }

  /**
   * Collects every Values/Value child first, then the first direct Value child if there is one. So
   * a step with two wrapped values and one bare value yields three entries, with the bare one
   * last.
   */
  public static List<VASTValues.b_2> parseValues(final XPath   xPath,
                                                 final Node    node) throws XPathExpressionException {
    List<VASTValues.b_2> result = new ArrayList<>();
    NodeList vals = (NodeList) xPath.evaluate(
        "Values/Value", node, XPathConstants.NODESET);
    for (Node valNode : new NodeListIterable(vals)) result.add(VASTValues.e(valNode));
    Node valNode = (Node) xPath.evaluate("Value", node, XPathConstants.NODE);
    if (valNode != null) result.add(VASTValues.e(valNode));
    return result;
  }

  public static String  nodeValue(Node node) {
    return nodeValueOrDefault(node, null);
  }

    /**
     * Trims the value. The default applies only when the node or its value is null, so an
     * attribute that is present but blank returns an empty string, which Integer.parseInt then
     * rejects in the callers.
     */
    public static String nodeValueOrDefault(Node node, String defaultVal) {
        String val = node != null ? node.getNodeValue() : null;
        return val != null ? val.trim() : defaultVal;
    }

  public static String  textContentOrNull(Node node) {
    return textContentOrDefault(node, null);
  }

    /**
     * Same rule as nodeValueOrDefault, applied to the text content of the node and all its
     * descendants.
     */
    public static String textContentOrDefault(Node node, String defaultVal) {
        String val = node != null ? node.getTextContent() : null;
        return val != null ? val.trim() : defaultVal;
    }

    /**
     * Acts only when toAd has a wrapper ad and fromAd has an inline ad; fromVASTAd here is toAd's
     * wrapper and toVASTAd is fromAd's inline ad. The wrapper's h, i.b, f and g entries are
     * appended onto the same lists of the inline ad, with no duplicate check, so calling twice
     * copies them twice.
     */
    public static void mergeAdTracking(VastAdResponse fromAd, VastAdResponse toAd) {
        if (toAd.hasWrapperAd() && fromAd.hasInlineAd()) {
            VASTAd fromVASTAd = toAd.getWrapperAd();
            VASTAd toVASTAd = fromAd.getInlineAd();
            for (VASTTrackingEvent e : fromVASTAd.h) {
                toVASTAd.h.add(e);
            }
            for (String e : fromVASTAd.i.b) {
                toVASTAd.i.b.add(e);
            }
            for (String e : fromVASTAd.f) {
                toVASTAd.f.add(e);
            }
            for (String e : fromVASTAd.g) {
                toVASTAd.g.add(e);
            }
        }
    }

  /**
   * A missing sequence gives null, and a present one must parse as an integer. InLine wins over
   * Wrapper when both exist. With neither, the basic fields are read straight from the Ad node and
   * the ad is typed unknown.
   */
  public static VASTAd parseAd(final XPath xPath, final Node adNode) throws XPathExpressionException {

    NamedNodeMap attrs    = adNode.getAttributes();
    String       adId    = nodeValue(attrs.getNamedItem("id"));
    Node adSerial = attrs.getNamedItem("sequence");
    Integer      adSequence  = (adSerial != null) ? Integer.parseInt(adSerial.getNodeValue()) : null;

    Node inlineNode  = (Node) xPath.evaluate("InLine", adNode, XPathConstants.NODE);
    Node wrapperNode = (Node) xPath.evaluate("Wrapper", adNode, XPathConstants.NODE);

    if (inlineNode != null) {
      String                    adSystem_1        = parseAdSystem(xPath, inlineNode);
      List<String>                    impressions_1     = parseStringList(xPath, inlineNode, "Impression");
      List<String>                    errors_1          = parseStringList(xPath, inlineNode, "Error");
      // Only the first Linear creative is read. When it is missing, the linear-based parsers
      // return empty lists, a null skip offset and a duration of -1.
      Node                    linearNode_1      = (Node) xPath.evaluate("Creatives/Creative/Linear", inlineNode, XPathConstants.NODE);
      List<VASTTrackingEvent>         trackingEvents_1  = parseTrackingEvents(xPath, linearNode_1);
      VASTVideoClicks                 videoClicks_1     = parseVideoClicks(xPath, linearNode_1);
      List<VASTMedia>                 mediaFiles_1      = parseMediaFiles(xPath, linearNode_1);
      VASTSkipOffset                  skipOffset_1      = parseSkipOffset(xPath, linearNode_1);
      int                             duration_1        = parseDuration(xPath, linearNode_1);
      Node                    companionAdsNode_1 = (Node) xPath.evaluate("Creatives/Creative/CompanionAds", inlineNode, XPathConstants.NODE);
      List<VASTCompanion>             companions_1      = (companionAdsNode_1 != null) ? parseCompanions(xPath, companionAdsNode_1) : new ArrayList<>();
      Map<String,VASTExtension> extensions_1      = parseExtensions(xPath, inlineNode);
      // A dialog extension is parsed through its d node, and a Type extension's c replaces the
      // default type inline.
      VASTDialogStep                  dialog_1          = extensions_1.containsKey("dialog") ?
              parseDialog(xPath, extensions_1.get("dialog").d) : null;

      String                          type              = extensions_1.containsKey("Type") ? extensions_1.get("Type").c : "inline";

      return new VASTInline(adId, adSequence, impressions_1, errors_1, trackingEvents_1, videoClicks_1,
          mediaFiles_1, companions_1, extensions_1, skipOffset_1, adSystem_1, dialog_1, duration_1, type);

    } else if (wrapperNode != null) {
      // Wrappers carry no media, companions, extensions or dialog; the extra field is the trimmed
      // VASTAdTagURI text, or null.
      String                    adSystem_2        = parseAdSystem(xPath, wrapperNode);
      List<String>                    impressions_2     = parseStringList(xPath, wrapperNode, "Impression");
      List<String>                    errors_2          = parseStringList(xPath, wrapperNode,  "Error");
      Node                    linearNode_2      = (Node) xPath.evaluate("Creatives/Creative/Linear", wrapperNode, XPathConstants.NODE);
      List<VASTTrackingEvent>         trackingEvents_2  = parseTrackingEvents(xPath, linearNode_2);
      VASTVideoClicks                 videoClicks_2     = parseVideoClicks(xPath, linearNode_2);
      Node                    tagURINode        = (Node) xPath.evaluate("VASTAdTagURI", wrapperNode, XPathConstants.NODE);
      String                          tagURI            = textContentOrNull(tagURINode);
      return new VASTWrapper(adId, adSequence, impressions_2, errors_2, trackingEvents_2, videoClicks_2, tagURI, adSystem_2);
    } else {
      String                  adSystem      = parseAdSystem(xPath, adNode);
      List<String>            impressions   = parseStringList(xPath, adNode, "Impression");
      List<String>            errors        = parseStringList(xPath, adNode, "Error");
      Node            linearNode    = (Node) xPath.evaluate("Creatives/Creative/Linear", adNode, XPathConstants.NODE);
      List<VASTTrackingEvent> trackingEvents  = parseTrackingEvents(xPath, linearNode);
      VASTVideoClicks         videoClicks     = parseVideoClicks(xPath, linearNode);
      return new VASTAd(adId, "unknown", adSequence, impressions, errors, trackingEvents, videoClicks, adSystem);
    }
  }

  /**
   * Selects every Ad directly under the root VAST element.
   */
  public static List<VASTAd> parseAds(final Document xml) throws VastException {
        return parseAdsWithXPath(xml, "/VAST/Ad");
    }

  public static List<VASTAd> parseAdsWithXPath(final Document xml, final String xpath) throws VastException {

    // A new XPath is made per call and shared by every nested parse call for this document.
    XPathFactory xPathFactory = XPathFactory.newInstance();
    XPath        xPath        = xPathFactory.newXPath();

    List<VASTAd> rslt;

    try {
      rslt = new ArrayList<>();
      NodeList list = (NodeList) xPath.evaluate(xpath, xml, XPathConstants.NODESET);
      for (Node node : new NodeListIterable(list)) {
        // An XPath failure inside one ad is logged and that ad is left out, so the others still
        // come back in document order.
        try {
          VASTAd ad = parseAd(xPath, node);
          rslt.add(ad);
        } catch (XPathExpressionException e) {
          Log.w(TAG, "Parse Ad failed", e);
        }
      }

    } catch (XPathExpressionException e) {
      // Only a failure of the top-level selection is raised, as VastException.
      throw new VastException("Invalid VAST", e);
    }

    return rslt;
  }
}
