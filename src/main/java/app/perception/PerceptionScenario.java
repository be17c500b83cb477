/*
 * Lists five perception scenarios and maps each one to and from a short string code, from
 * PERCEPTION_1 as "p0" to PERCEPTION_5 as "p4". getCode and fromCode are exact inverses of each
 * other.
 */
package app.perception;

import java.security.InvalidParameterException;

public enum PerceptionScenario {
  PERCEPTION_1, PERCEPTION_2, PERCEPTION_3, PERCEPTION_4, PERCEPTION_5;

  public String getCode() {
    switch (this) {
      case PERCEPTION_1:
        return "p0";
      case PERCEPTION_2:
        return "p1";
      case PERCEPTION_3:
        return "p2";
      case PERCEPTION_4:
        return "p3";
      case PERCEPTION_5:
        return "p4";
      default:
        throw new RuntimeException("Invalid perception scenario");
    }
  }

  /**
   * Matching is exact and case-sensitive. For example, "p3" gives PERCEPTION_4, while "l_p3" or
   * "P3" throws InvalidParameterException, and a null value throws NullPointerException.
   */
  public static PerceptionScenario fromCode(String value) {
    switch (value) {
      case "p0":
        return PERCEPTION_1;
      case "p1":
        return PERCEPTION_2;
      case "p2":
        return PERCEPTION_3;
      case "p3":
        return PERCEPTION_4;
      case "p4":
        return PERCEPTION_5;
      default:
        throw new InvalidParameterException("Perception scenario not allowed :" + value);
    }
  }
}
