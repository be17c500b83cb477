/*
 * Holds 137 public string constants and no methods or instance state, so other code uses it only
 * as a shared table of names read by field. The constants fall into two runs. The first has 78
 * fields with a _LOWER suffix, going A through Z, then A0 through Z0, then A1 through Z1. The
 * second has 59 fields without the suffix, going A through Z, A0 through Z0, and A1 through G1.
 * Every value has the same shape: the prefix f_ followed by eight hexadecimal digits.
 */
package com.tornerel.tax.w.o;

/**
 * Each field is a static final String set from a literal, which makes it a compile-time constant.
 * Java copies such constants into every class that reads them, so a changed value here reaches
 * callers only after they are recompiled too. The same property lets the fields serve as switch
 * case labels and annotation arguments.
 */
public class CallEvent {

    /**
     * A suffixed name never shares its value with the unsuffixed name of the same letter. For
     * example, KEY_A_LOWER and KEY_A hold different strings, so code must name the exact constant
     * it means and cannot derive one from the other by changing the name.
     */
    public static final String KEY_A_LOWER = "f_4ea0a4ed";

    public static final String KEY_B_LOWER = "f_671f431c";

    public static final String KEY_C_LOWER = "f_e7b78766";

    public static final String KEY_D_LOWER = "f_0c32bcfb";

    public static final String KEY_E_LOWER = "f_7f967f08";

    public static final String KEY_F_LOWER = "f_c37092f9";

    public static final String KEY_G_LOWER = "f_cd3a0135";

    public static final String KEY_H_LOWER = "f_603fa42a";

    public static final String KEY_I_LOWER = "f_175c6ed3";

    public static final String KEY_J_LOWER = "f_560786dc";

    public static final String KEY_K_LOWER = "f_7ecb3c67";

    public static final String KEY_L_LOWER = "f_d1d8b624";

    public static final String KEY_M_LOWER = "f_973ccd14";

    public static final String KEY_N_LOWER = "f_7d11cd3a";

    public static final String KEY_O_LOWER = "f_1ef33ada";

    public static final String KEY_P_LOWER = "f_3c9ee669";

    public static final String KEY_Q_LOWER = "f_99a8b3ce";

    public static final String KEY_R_LOWER = "f_bf43a050";

    public static final String KEY_S_LOWER = "f_79191a88";

    public static final String KEY_T_LOWER = "f_080f69d4";

    public static final String KEY_U_LOWER = "f_414fe92f";

    public static final String KEY_V_LOWER = "f_154c3415";

    public static final String KEY_W_LOWER = "f_ab8a4991";

    public static final String KEY_X_LOWER = "f_1b942414";

    public static final String KEY_Y_LOWER = "f_6ff2fd9c";

    public static final String KEY_Z_LOWER = "f_c270976b";

    public static final String KEY_A0_LOWER = "f_35f2a6d6";

    public static final String KEY_B0_LOWER = "f_410507f8";

    public static final String KEY_C0_LOWER = "f_89154864";

    public static final String KEY_D0_LOWER = "f_186a8649";

    public static final String KEY_E0_LOWER = "f_4c187210";

    public static final String KEY_F0_LOWER = "f_8b2dd5e3";

    public static final String KEY_G0_LOWER = "f_7d91dc1f";

    public static final String KEY_H0_LOWER = "f_bf894b24";

    public static final String KEY_I0_LOWER = "f_41bb88e4";

    public static final String KEY_J0_LOWER = "f_3c509711";

    public static final String KEY_K0_LOWER = "f_6d259afe";

    public static final String KEY_L0_LOWER = "f_48d5c2a0";

    public static final String KEY_M0_LOWER = "f_9adc222f";

    public static final String KEY_N0_LOWER = "f_d3d6de9c";

    public static final String KEY_O0_LOWER = "f_5c1e0f4e";

    public static final String KEY_P0_LOWER = "f_e9eb2f05";

    public static final String KEY_Q0_LOWER = "f_b9c4a790";

    public static final String KEY_R0_LOWER = "f_eddca38a";

    public static final String KEY_S0_LOWER = "f_846e18a9";

    public static final String KEY_T0_LOWER = "f_1a84b9b0";

    public static final String KEY_U0_LOWER = "f_ea980fc9";

    public static final String KEY_V0_LOWER = "f_b773d261";

    public static final String KEY_W0_LOWER = "f_ae1fbfc5";

    public static final String KEY_X0_LOWER = "f_9b39f6b2";

    public static final String KEY_Y0_LOWER = "f_f154ed69";

    public static final String KEY_Z0_LOWER = "f_1f7c1907";

    public static final String KEY_A1_LOWER = "f_25fc8c71";

    public static final String KEY_B1_LOWER = "f_0b9908ef";

    public static final String KEY_C1_LOWER = "f_e1bef2c6";

    public static final String KEY_D1_LOWER = "f_3b83f4a5";

    public static final String KEY_E1_LOWER = "f_ebb5aed7";

    public static final String KEY_F1_LOWER = "f_5a0bc21c";

    public static final String KEY_G1_LOWER = "f_27b79583";

    public static final String KEY_H1_LOWER = "f_17572e79";

    public static final String KEY_I1_LOWER = "f_96bf2fd5";

    public static final String KEY_J1_LOWER = "f_116d7099";

    public static final String KEY_K1_LOWER = "f_9e8b0ae4";

    public static final String KEY_L1_LOWER = "f_a971622c";

    public static final String KEY_M1_LOWER = "f_d6f2c4cf";

    public static final String KEY_N1_LOWER = "f_7e950443";

    public static final String KEY_O1_LOWER = "f_31a1e23f";

    public static final String KEY_P1_LOWER = "f_b7bc1dd3";

    public static final String KEY_Q1_LOWER = "f_61e8ef25";

    public static final String KEY_R1_LOWER = "f_2f73c2bf";

    public static final String KEY_S1_LOWER = "f_40b50730";

    public static final String KEY_T1_LOWER = "f_2a59a2fd";

    public static final String KEY_U1_LOWER = "f_02d9f955";

    public static final String KEY_V1_LOWER = "f_909d25ac";

    public static final String KEY_W1_LOWER = "f_5fa07d44";

    public static final String KEY_X1_LOWER = "f_bb4cfb18";

    public static final String KEY_Y1_LOWER = "f_e6e09b29";

    /**
     * This is the last of the 78 suffixed fields. The unsuffixed run that follows is shorter and
     * stops at G1, so H1 through Z1 here have no unsuffixed partner.
     */
    public static final String KEY_Z1_LOWER = "f_5324efc9";

    /**
     * The unsuffixed run restarts at A and mirrors the suffixed naming pattern only up to G1. Code
     * that pairs the two runs letter by letter will find 59 matches and then run out; it should
     * not expect a KEY_H1 or later name.
     */
    public static final String KEY_A = "f_fd7de8e5";

    public static final String KEY_B = "f_e7273026";

    public static final String KEY_C = "f_d67963a0";

    public static final String KEY_D = "f_15c95094";

    public static final String KEY_E = "f_fd6afaaa";

    public static final String KEY_F = "f_e41462bc";

    public static final String KEY_G = "f_02022a9d";

    public static final String KEY_H = "f_f79bd7a8";

    public static final String KEY_I = "f_ba6554a9";

    public static final String KEY_J = "f_2b02851f";

    public static final String KEY_K = "f_8bc9b5a2";

    public static final String KEY_L = "f_8eaedb42";

    public static final String KEY_M = "f_7bda176b";

    public static final String KEY_N = "f_e18043c0";

    public static final String KEY_O = "f_eb514c4e";

    public static final String KEY_P = "f_69a57823";

    public static final String KEY_Q = "f_aa1d045d";

    public static final String KEY_R = "f_389fc75c";

    public static final String KEY_S = "f_14df5beb";

    public static final String KEY_T = "f_48d4b6ea";

    public static final String KEY_U = "f_75ced2b7";

    public static final String KEY_V = "f_18f0f814";

    public static final String KEY_W = "f_c8686cad";

    public static final String KEY_X = "f_dab47263";

    public static final String KEY_Y = "f_48d2d85c";

    public static final String KEY_Z = "f_1188386d";

    public static final String KEY_A0 = "f_1f3b0b12";

    public static final String KEY_B0 = "f_9355e11e";

    public static final String KEY_C0 = "f_d41ebd99";

    public static final String KEY_D0 = "f_03673ebb";

    public static final String KEY_E0 = "f_df8384d1";

    public static final String KEY_F0 = "f_70f0ca81";

    public static final String KEY_G0 = "f_da06e1c3";

    public static final String KEY_H0 = "f_cfa497dc";

    public static final String KEY_I0 = "f_d5a1389d";

    public static final String KEY_J0 = "f_b1cdd473";

    public static final String KEY_K0 = "f_3267aa88";

    public static final String KEY_L0 = "f_aaea8170";

    public static final String KEY_M0 = "f_61ce4665";

    public static final String KEY_N0 = "f_0ff42fc8";

    public static final String KEY_O0 = "f_275ecd1d";

    public static final String KEY_P0 = "f_dd638d63";

    public static final String KEY_Q0 = "f_7c6f8db0";

    public static final String KEY_R0 = "f_49bda02d";

    public static final String KEY_S0 = "f_443dcd89";

    public static final String KEY_T0 = "f_929deb82";

    public static final String KEY_U0 = "f_d073bcde";

    public static final String KEY_V0 = "f_0eb332fb";

    public static final String KEY_W0 = "f_be8a171a";

    public static final String KEY_X0 = "f_1b0e15bd";

    public static final String KEY_Y0 = "f_a2b537a5";

    public static final String KEY_Z0 = "f_75d392f3";

    public static final String KEY_A1 = "f_e288abc5";

    public static final String KEY_B1 = "f_40f040b8";

    public static final String KEY_C1 = "f_f9b9824b";

    public static final String KEY_D1 = "f_cec3cda1";

    public static final String KEY_E1 = "f_609ba24e";

    /**
     * KEY_E1 and KEY_F1 begin with the same five characters, f_609, and differ only in their last
     * five. Code that compares these values by prefix, or that truncates them, could fail to tell
     * the two apart, so they must be compared as whole strings.
     */
    public static final String KEY_F1 = "f_609cb275";

    /**
     * KEY_G1 is the last field, which gives 59 unsuffixed constants to go with the 78 suffixed
     * ones. A new constant must keep the f_ plus eight hex digit shape if other code relies on
     * that form.
     */
    public static final String KEY_G1 = "f_ddd43ce5";

}
