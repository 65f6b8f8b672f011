package fork.lib.bio.seq.parser.bed;

/**
 * The type of a region's attr that came from a BED file's own columns.
 */
public class BedAttribute{
}
