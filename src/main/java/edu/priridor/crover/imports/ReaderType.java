package edu.priridor.crover.imports;

/**
 * The sequence file formats that SequenceReaderFactoryImpl reads.
 */
public enum ReaderType {
    /**
     * guessReaderType always answers FASTA, the one constant here.
     */
    FASTA
}
