package edu.nornedor.med.icb.tissueinfo.similarity.scorers;

/**
 * Interface that must be implemented by all classes which can determine the similarity score between two expression
 * profiles.
 */
public interface ExpressionProfileSimilarityScorer {
    /**
     * Calculates a similarity score between the query and target expression profiles. Profiles must have the same
     * number of elements. The scorer must return a value greater than 0 to indicate similarity.
     *
     * @param queryCounts                     Raw count values from the query profile.
     * @param targetCounts                    Raw count values from the target profile.
     * @param globalTissueRepresentationCounts
     *                                        The total number of biological samples in the database that represent each tissue.
     * @return The similarity between two profiles is represented as a positive number. Mismatches must be represented as zero or negative numbers.
     */
    double score(int[] queryCounts, int[] targetCounts, int[] globalTissueRepresentationCounts);

    /**
     * Same contract as above, with one weight per tissue indexed like the counts. Some
     * implementations ignore the weights.
     */
    double score(int[] queryCounts, int[] targetCounts, int[] globalTissueRepresentationCounts, float[] tissueWeights);
}
