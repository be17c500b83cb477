/*
 * Lists five location scenarios and maps each one to and from a short string code, from LOCATION_1
 * as "l_p0" to LOCATION_5 as "l_p4". getCode and fromCode are exact inverses of each other.
 */
package app.perception;

import java.security.InvalidParameterException;

public enum LocationScenario {
  LOCATION_1, LOCATION_2, LOCATION_3, LOCATION_4, LOCATION_5;

  public String getCode() {
    switch (this) {
      case LOCATION_1:
        return "l_p0";
      case LOCATION_2:
        return "l_p1";
      case LOCATION_3:
        return "l_p2";
      case LOCATION_4:
        return "l_p3";
      case LOCATION_5:
        return "l_p4";
      default:
        throw new RuntimeException("Invalid location scenario");
    }
  }

  /**
   * Matching is exact and case-sensitive. For example, "l_p2" gives LOCATION_3, while "L_P2"
   * throws InvalidParameterException, and a null value throws NullPointerException.
   */
  public static LocationScenario fromCode(String value) {
    switch (value) {
      case "l_p0":
        return LOCATION_1;
      case "l_p1":
        return LOCATION_2;
      case "l_p2":
        return LOCATION_3;
      case "l_p3":
        return LOCATION_4;
      case "l_p4":
        return LOCATION_5;
      default:
        throw new InvalidParameterException("Location scenario not allowed :" + value);
    }
  }
}
