package edu.priridor.crover.tools.blast;

public class BlastContext {
    private double e_value;
    /**
     * Defaults used by the no-argument constructor; they feed blast's -e, -b and -v options.
     */
    private static final double DEFAULT_E_VALUE = 1e-20;
    private int b_value;
    private static final int DEFAULT_B_VALUE = 1000000;
    private int v_value;
    private static final int DEFAULT_V_VALUE = 1000000;

    /**
     * Returns the e-value threshold set for Blast.
     *
     * @return e-value threshold (default is 1e-20)
     */
    public double getEValue() {
        return e_value;
    }
    
    /**
     * Returns the default e-value threshold for Blast (1e-20).
     * 
     * @return double
     */
    public double getDefaultEValue() {
        return DEFAULT_E_VALUE;
    }

    /**
     * Set the e-value threshold.
     *
     * @param e_value Blast e-value threshold
     */
    public void setEValue(double e_value) {
        this.e_value = e_value;
    }
    
    /**
     * Returns the b-value set for Blast.
     *
     * @return b-value (default is 1000000)
     */
    public int getBValue() {
        return b_value;
    }
    
    /**
     * Returns the default b-value for Blast (1000000).
     * 
     * @return int
     */
    public int getDefaultBValue() {
        return DEFAULT_B_VALUE;
    }

    /**
     * Set the b-value.
     *
     * @param b_value Blast b-value
     */
    public void setBValue(int b_value) {
        this.b_value = b_value;
    }
    
    /**
     * Returns the v-value set for Blast.
     *
     * @return v-value (default is 1000000)
     */
    public int getVValue() {
        return v_value;
    }
    
    /**
     * Returns the default v-value for Blast (1000000).
     * 
     * @return int
     */
    public int getDefaultVValue() {
        return DEFAULT_V_VALUE;
    }

    /**
     * Set the v-value.
     *
     * @param v_value Blast v-value
     */
    public void setVValue(int v_value) {
        this.v_value = v_value;
    }

    /**
     * Constructor with default settings.
     */
    
    public BlastContext() {
        setEValue(getDefaultEValue());
        setBValue(getDefaultBValue());
        setVValue(getDefaultVValue());
    }
    
    public static void main(String[] args) {
        BlastContext ctx = new BlastContext();
        ctx.setEValue(5);
        System.out.println("Parameters:, E-value: "+ctx.getEValue());
    }
}
