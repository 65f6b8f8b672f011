package fork.lib.bio.seq.parser.fasta;

public class FastaWriterParam{
	// characters per sequence line
	public int charPerLine=60;
	// whether the sequence is wrapped at charPerLine
	public boolean ifNewLine=true;
}
