/*
 * Builds a protobuf SegmentInformationCollection holding the same record twice, serializes it to
 * bytes and parses it back. The test then checks nested fields of the second record and its
 * equality with the original.
 */
package org.vallafen.dl.varanalysis.protobuf;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Base;
import org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.ReferencePosition;
import org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Sample;
import org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformation;
import org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformationCollection;

public class SegmentInformationRecordsTest {

    @Test
    public void collectionRoundTripsThroughBytes() throws Exception {
        // One feature and one label, offset 3, marked as a variant with reference allele "A".
        final Base base = Base.newBuilder().addFeatures(0.25f).addLabels(1f).setOffset(3)
                .setIsVariant(true).setReferenceAllele("A").build();
        // Positions 100 and 110 on reference index 2, length 10, and one sample holding the same
        // base twice; the generated setters accept nested builders.
        final SegmentInformation record = SegmentInformation.newBuilder()
                .setStartPosition(ReferencePosition.newBuilder().setReferenceIndex(2).setLocation(100))
                .setEndPosition(ReferencePosition.newBuilder().setReferenceIndex(2).setLocation(110))
                .setLength(10).addSample(Sample.newBuilder().addBase(base).addBase(base)).build();
        final byte[] bytes = SegmentInformationCollection.newBuilder().addRecords(record)
                .addRecords(record).build().toByteArray();

        final SegmentInformationCollection back = SegmentInformationCollection.parseFrom(bytes);
        assertEquals(2, back.getRecordsCount());
        final SegmentInformation r = back.getRecords(1);
        assertEquals(110, r.getEndPosition().getLocation());
        assertEquals(10, r.getLength());
        assertEquals(2, r.getSample(0).getBaseCount());
        final Base b = r.getSample(0).getBase(1);
        // 0.25 is exact in float, so a zero delta holds.
        assertEquals(0.25f, b.getFeatures(0), 0);
        assertEquals("A", b.getReferenceAllele());
        assertEquals(3, b.getOffset());
        // Generated messages compare by field value, so the parsed copy equals the original
        // although it is a separate object.
        assertEquals(record, r);
    }
}
