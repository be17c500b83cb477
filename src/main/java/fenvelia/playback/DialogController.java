/*
 * Tracks the position in a dialog of steps from a VASTInline and picks the response for each
 * recognized text. nextTransition follows the current step's transition for the text, or else
 * takes a match from the list sorted by parseResponses and removes it. getResponseUrl, isEnd and
 * playStep read the current step, so they reflect the last nextTransition call. Step lookups give
 * null when inline is null or its c() is false.
 */
package fenvelia.playback;

import android.util.Log;

import com.pelrorio.vast.model.VASTDialogStep;
import com.pelrorio.vast.model.VASTDialogTransition;
import com.pelrorio.vast.model.VASTInline;
import com.pelrorio.vast.model.VASTValues;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.xpath.XPathExpressionException;

import ad.vast.MediaSelector;
import ad.vast.VastTracker;

public class DialogController {
    private static final String tag = "g";

    public VASTInline inline;
    private String currentStep;
    private String previousStep;
    private String lastText;

    /**
     * Set when the chosen transition's response reports c() true and a previous step exists; the
     * step ids then stay unchanged.
     */
    private boolean skipRequested;

    private final List<VastResponse> responses;
    /**
     * Last text seen per step id, keyed by previousStep, so a repeated "unknown" can be detected.
     */
    private final Map<String, String> stepValues;

    private final MediaSelector mediaSelector;

    public DialogController(VASTInline inline, MediaSelector mediaSelector, List<VastResponse> responses) {
        this.inline = inline;
        this.mediaSelector = mediaSelector;
        this.responses = responses;
        // Starts at inline.o.b only when inline.c() is true, otherwise with no step.
        this.currentStep = inline != null && inline.c() ? inline.o.b : null;
        stepValues = new HashMap<>();
        previousStep = currentStep;
    }

    private VASTDialogStep findStep(String id) {
        if (inline != null && inline.c()) {
            return VASTDialogStep.a(inline.o, id);
        } else {
            return null;
        }
    }

    /**
     * Returns null without a "response" entry; a parse failure is logged and leaves an empty list.
     * Sorting is by values.e descending, so 1, 5, 3 becomes 5, 3, 1.
     */
    public static List<VastResponse> parseResponses(VASTInline inline) {
        List<VastResponse> responses = null;
        if (inline.n.containsKey("response")) {
            responses = new ArrayList<>();
            try {
                responses = VastResponse.parse(
                        inline.n.get("response")
                );
            } catch (XPathExpressionException e) {
                Log.e(tag, "Failed to parse response", e);
            }
            Collections.sort(responses, new Comparator<VastResponse>() {
                @Override
                public int compare(VastResponse o1, VastResponse o2) {
                    return o2.values.e - o1.values.e;
                }
            });
        }
        return responses;
    }

    public void playStep() {
        VASTDialogStep dialog = findStep(currentStep);
        VastTracker.trackStep(dialog);
    }

    /**
     * A step with a null e reuses the URL last returned from a step. Without a step or any URL,
     * the ResponseUrl entry's c is used, else null.
     */
    public String getResponseUrl() {
        if (inline == null) return null;

        VASTDialogStep dialog = findStep(currentStep);
        if (dialog != null) {
            String url = dialog.e;
            if (url == null) {
                url = lastText;
            }
            lastText = url;
            if (url != null) {
                return url;
            }
        }
        if (inline.n.containsKey("ResponseUrl")) {
            return inline.n.get("ResponseUrl").c;
        }
        return null;
    }

    /**
     * True when either the response's c() or the current step's c() is true.
     */
    public boolean isEnd(VASTValues response) {
        if (response.c()) return true;
        VASTDialogStep dialog = findStep(currentStep);
        if (dialog != null && dialog.c()) {
            return true;
        }
        return false;
    }

    /**
     * skipRequested is cleared first so it reflects only this call; a null text returns null and
     * leaves the steps unchanged.
     */
    public VASTValues nextTransition(String text) {
        skipRequested = false;

        if (text == null) return null;

        VASTDialogTransition transition;
        String old = stepValues.get(previousStep);

        // Example: "unknown" arriving again for the same previousStep moves back to that step and
        // looks up "unknown2"; the stored text is not overwritten.
        if (text.equals("unknown") && text.equals(old)) {
            currentStep = previousStep;
            text = "unknown2";
        } else {
            stepValues.put(previousStep, text);
        }

        VASTDialogStep dialog = findStep(currentStep);
        transition = dialog == null ? null : dialog.b(text);

        if (transition != null && transition.d.c.c() && previousStep != null) {
            skipRequested = true;
        }

        VASTValues response = null;

        if (transition != null) {
            String answerId = transition.d.b;
            // A skipped transition still returns its response but keeps both step ids.
            if (!skipRequested) {
                previousStep = currentStep;
                currentStep = transition.d.b;
            }
            response = transition.d.c;
        } else if (responses != null) {
            // The first match in sorted order is removed from the shared list, so each response
            // answers only once; breaking right after the removal ends the loop before it touches
            // the changed list.
            for (VastResponse item : responses) {
                if (item.values.c.equals(text)) {
                    responses.remove(item);
                    response = item.values;
                    break;
                }
            }
        }

        return response;
    }
}
