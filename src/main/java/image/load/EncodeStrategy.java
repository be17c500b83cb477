package image.load;

/** Indicates how the source or transformed data will be encoded into cache. */
public enum EncodeStrategy {
  /** Encodes the source data. */
  SOURCE,

  /** Encodes the decoded and transformed resource. */
  TRANSFORMED,

  /** Encodes nothing to Cache. */
  NONE
}
