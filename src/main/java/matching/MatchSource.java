package matching;

/** The value a matcher is created for. */
public interface MatchSource {
}
