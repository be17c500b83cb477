package edu.bellenor.masl.echoprint;

public class Codegen {

    private final float a = 32767.0f;

    /**
     * Generates a fingerprint code string from PCM samples
     *
     * @param pcm PCM samples as floats in range [-1.0, 1.0]
     * @param numsamples Number of samples
     */
    native String codegen(float[] pcm, int numsamples);

    public String a(short[] pcm, int numsamples) {
        float[] pcmFloat = new float[numsamples];
        // The loop stops one short, so the last float stays 0.0; numsamples must not exceed
        // pcm.length.
        for (int i = 0; i < numsamples-1; i++)
            pcmFloat[i] = (float) pcm[i] / a;

        return codegen(pcmFloat, numsamples);
    }

    static {
        System.loadLibrary("echoprint-jni");
    }
}
