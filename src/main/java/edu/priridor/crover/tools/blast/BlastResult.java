/*
 * Holds parsed blast output along with its XML format version; callers cast getBlastOutput
 * according to that version.
 */
package edu.priridor.crover.tools.blast;

public class BlastResult {

    private int version;
    private Object blastOutput;
            
    public int getVersion() {
         return version;
    }
    
    protected void setVersion(int version) {
        this.version = version;
    }
    
    public Object getBlastOutput() {
        return blastOutput;
    }
    
    protected void setBlastOutput(Object blastOutput) {
        this.blastOutput = blastOutput;
    }
}
