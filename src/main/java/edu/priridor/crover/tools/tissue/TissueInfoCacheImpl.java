package edu.priridor.crover.tools.tissue;

import java.io.Serializable;
import java.util.WeakHashMap;

/**
 *  Allows caching of TissueInfo: the details retrieved from the
 *  source are cached.
 *
 */
public final class TissueInfoCacheImpl implements TissueInfo, Serializable {

    /**
     * Weak keys let entries vanish under memory pressure, so a later call may reach the source
     * again. The map cannot be serialized, so a deserialized cache starts empty; the source is
     * transient too and must be reset with setSource after deserialization.
     */
    private final transient WeakHashMap<String,TissueDetails> hash;
    private transient TissueInfo ti;
    

    static final long serialVersionUID = 606679622531426447L;

    /**
     * Creates a new instance of TissueInfoCache
     */
    public TissueInfoCacheImpl(final TissueInfo source) {
        this.ti = source;
        this.hash =  new WeakHashMap<String,TissueDetails>();
    }

    public void setSource(final TissueInfo source) {
        this.ti = source;
    }

    private Object readResolve() {
        return new TissueInfoCacheImpl(null);
    }

    @Override
    public TissueDetails getDetails(final String ac) throws TissueInfoNotAvailableException {
        // A null result from the source is stored, but get cannot tell it from a missing key, so
        // null lookups go back to the source every time.
        TissueDetails details = hash.get(ac);
        if(details == null){
            details = ti.getDetails(ac);
            hash.put(ac,details);
        }
        return details;
    }

    @Override
    public String getTissue(final String ac)
    throws TissueInfoNotAvailableException {

        TissueDetails details = getDetails(ac);

        // Null details mean the source has no record for this accession.
        if(details == null)
            return null;

        return details.getRawTissue();
    }


    @Override
    public String[] getTissues(final String[] ac)
    throws TissueInfoNotAvailableException {
        int num = ac.length;
        String[] result = new String[num];
        for(int i = 0; i < num; i++) {
            result[i] = this.getTissue(ac[ i ]);
        }
        return result;
    }

    @Override
    public String getDevStage(final String ac)
    throws TissueInfoNotAvailableException {

        TissueDetails details = getDetails(ac);

        if(details == null)
            return null;

        return details.getRawDevStage();
    }

    @Override
    public String getOrganism(final String ac)
    throws TissueInfoNotAvailableException {
         final TissueDetails details = getDetails(ac);

         if (details == null)
             return null;

         return details.getOrganism();
    }


    @Override
    public void addInfo(final String ac, final String tissue, final String organism, final String devStage) throws TissueInfoNotAvailableException {
        // Writes go to the source only; a cached entry for ac is not refreshed.
        this.ti.addInfo(ac, tissue, organism, devStage);
    }


    @Override
    public void destroy() throws TissueInfoNotAvailableException {
        ti.destroy();
    }

    @Override
    public void empty() throws TissueInfoNotAvailableException {
        ti.empty();
    }

    @Override
    public void begin() throws TissueInfoNotAvailableException {
        ti.begin();
    }

    @Override
    public void end() throws TissueInfoNotAvailableException {
        ti.end();
    }


}
