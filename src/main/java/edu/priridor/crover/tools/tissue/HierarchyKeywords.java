/*
 * Builds an index from single words to tissue names in the hierarchy and answers keyword lookups
 * against it. query rebuilds the whole index through getHashtable on every call, so nothing is
 * kept between calls. getHashtable takes the tissue names from the class entries of the jar named
 * by the edu.priridor.crover.tissueinfo.jar property or, when that property is not set, from the
 * fixed list in getDefaultList. Each name is split into its underscore-separated words, and each
 * word maps to a collection holding one CuratedTissue for every name that contains it.
 */
package edu.priridor.crover.tools.tissue;

import edu.priridor.crover.cli.CLI;

import java.io.IOException;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * A class that maps keywords to tissues contained in the hierarchy
 */
public class HierarchyKeywords
{
	private static final Log LOG = LogFactory.getLog( HierarchyKeywords.class );

	/**
	 * default constructor
	 */
	public HierarchyKeywords()
	{
	
	}

	/**
	 * Returns the tissue that matches the provided query keyword
	 * @param keyword the keyword query
	 * @return the tissue(s) that match the keyword
	 */
	public final Collection<CuratedTissue> query( String keyword )
	{

		// Starts as an empty collection, so an unknown keyword gives an empty result rather than
		// null.
		Collection<CuratedTissue> c = new Vector<CuratedTissue>();

		// builds a hashmap keyed on minor words
		Map<String,Collection<CuratedTissue>> hash = getHashtable();
		// The keyword is lower-cased before lookup, but the index keys keep the case of the tissue
		// names they came from.
		if  ( hash.containsKey( keyword.toLowerCase() ) )
		{
			// Returns the collection stored in the freshly built map, which no later call will see
			// or change.
			c = hash.get( keyword.toLowerCase() );
		}

		return c;
	}

	/**
	 * Gets the keyword-curatedtissue hashtable.
	 * @return a keyword-curatedtissue hashtable
	 */
	public final Map<String,Collection<CuratedTissue>> getHashtable()
	{
		try {
			// get the hierarchy
			Map<String,Collection<CuratedTissue>> hash =
				new Hashtable<String,Collection<CuratedTissue>>();
	
			List<String> tissueList;
	
			// The jar path comes from a property rather than from the classpath, so the keyword
			// set follows whichever jar that property names.
			String jarFile = CLI.getProperty( "edu.priridor.crover.tissueinfo.jar" );
	
	
			// Without the property the index falls back to the built-in names, which are written
			// the way Hierarchy.contains normalises them (spaces as underscores, "NS"
			// upper-cased).
			if( jarFile == null )
			{
				tissueList = getDefaultList();
				LOG.debug( "Couldn't find jar file property... using default list" );
			}
			else
			{
				tissueList = new Vector<String>();
				// Opening the jar is the only step here that throws IOException, which the catch
				// below turns into a null return.
				JarFile jar = new JarFile( jarFile );
				Enumeration e = jar.entries();
				while( e.hasMoreElements() ) {
					ZipEntry zip =  ( ZipEntry ) e.nextElement();
					String zipName = zip.getName();
					// Keeps class entries whose path mentions the hierarchy package. Jar paths use
					// '/' where the package name uses '.', but both have the same length, so
					// cutting that length plus the 6 characters of ".class" leaves the bare name.
					// For example "edu/priridor/crover/tools/tissue/hierarchy/brain.class" becomes
					// "brain".
					if( zipName.contains( "hierarchy" ) &&
						zipName.contains( "class" ) ) {
						// strip the hierarchy package path and the ".class" suffix
						String entryName = zipName.substring( Hierarchy.DEFAULT_HIERARCHY_PACKAGE.length(), zipName.length() - 6 );
						tissueList.add( entryName );
					}
				}
			}
	
			Iterator i = tissueList.iterator();
			while ( i.hasNext() )
			{
				String tissue = (String) i.next();
	
	
				StringTokenizer st;
				// if tissue is t_cell or b_cell, we don't want to
				// want to tokenize them.  This is very lame and
				// belongs in a properties file
				if ( "t_cell".equals( tissue ) || "b_cell".equals( tissue ) )
				{
					// StringTokenizer's default delimiters are whitespace, and these names contain
					// none, so the whole name becomes a single token ("t_cell" stays "t_cell"
					// instead of yielding "t" and "cell").
					st = new StringTokenizer( tissue );
				}
				else
				{	
					// Splits on underscores, so "white_blood_cell" yields "white", "blood" and
					// "cell", and each of the three keys gets an entry for white_blood_cell.
					st = new StringTokenizer( tissue, "_" );
				}
	
				while ( st.hasMoreTokens() )
				{
					String token = st.nextToken();
					// The first name seen for a word creates its collection. The tissue string
					// gets a "+" prefix, the same form passed to CuratedTissue in Hierarchy.main.
					if ( ! hash.containsKey( token ) )
					{
						Collection<CuratedTissue> v = new Vector<CuratedTissue>();
						CuratedTissue ct = new CuratedTissue( "+" + tissue );
						v.add( ct );
						hash.put( token, v );
					}
					else
					{
						// A later name with the same word is appended to the existing collection
						// in list order. If a word appears twice within one name, that name is
						// added twice. The remove and put store the same collection back under the
						// same key.
						Collection<CuratedTissue> v = hash.get( token );
						CuratedTissue ct = new CuratedTissue( "+" + tissue );
						v.add( ct );
						hash.remove( token );
						hash.put( token, v );
					}
				}
			}
			// Keys are the words exactly as tokenised, so two names sharing a word share one key.
			return hash;
		} catch(IOException e ) {
			// Gives callers null rather than a partial index when the jar cannot be read.
			e.printStackTrace();
			return null;
		}

	}

	/**
	 * Used when there is not a jar file specified.
	 */
	private List<String> getDefaultList()
	{
		// Each entry must match a class name in the hierarchy package for Hierarchy.contains to
		// resolve it.
		List<String> v = new Vector<String>();

		v.add("epithelium");
		v.add("pancreatic_islets");
		v.add("telencephalon");
		v.add("corpus_luteum");
		v.add("superior_parathyroid");
		v.add("dendrite");
		v.add("cerebellum");
		v.add("lung");
		v.add("lymph_node");
		v.add("pituitary");
		v.add("optic_nerve");
		v.add("seminiferous_tubules");
		v.add("parasympathetic_NS");
		v.add("cerebral_cortex");
		v.add("arachnoidea_mater");
		v.add("respiratory");
		v.add("pia_mater");
		v.add("spleen");
		v.add("hippocampus");
		v.add("pineal_gland");
		v.add("endoderm");
		v.add("cranium");
		v.add("granulocyte");
		v.add("superior_cervical_ganglion");
		v.add("nose");
		v.add("pharynx");
		v.add("cerebrum");
		v.add("vulva");
		v.add("adipose");
		v.add("large_intestine");
		v.add("thymus");
		v.add("thalamus");
		v.add("mouth");
		v.add("coeliac_ganglion");
		v.add("tooth");
		v.add("esophagus");
		v.add("basophil");
		v.add("penis");
		v.add("thoracic_ganglion");
		v.add("leukocyte");
		v.add("descending_colon");
		v.add("salivary_gland");
		v.add("circumvallate_papillae");
		v.add("central_NS");
		v.add("jejunum");
		v.add("stellate_ganglion");
		v.add("rectum");
		v.add("all");
		v.add("temporal_cortex");
		v.add("testis");
		v.add("epidermis");
		v.add("stomach");
		v.add("vascular");
		v.add("vas_deferens");
		v.add("mammary_gland");
		v.add("cochlea");
		v.add("endocrine");
		v.add("subthalamus");
		v.add("autonomic_NS");
		v.add("muscle");
		v.add("plasma");
		v.add("diaphragm" );
		v.add("mesoderm" );
		v.add("temporal_lobe" );
		v.add("thyroid" );
		v.add("vagina" );
		v.add("brain_stem" );
		v.add("cardiac_muscle" );
		v.add("adrenal_gland" );
		v.add("smooth_muscle" );
		v.add("glomerulus" );
		v.add("white_adipose" );
		v.add("white_blood_cell" );
		v.add("platelet" );
		v.add("lymphocyte" );
		v.add("pylorus" );
		v.add("skin" );
		v.add("dorsal_root_ganglion" );
		v.add("ovary" );
		v.add("lens" );
		v.add("uterus" );
		v.add("heart" );
		v.add("brain" );
		v.add("bronchii" );
		v.add("ectoderm" );
		v.add("lymph" );
		v.add("vein" );
		v.add("motor_neuron" );
		v.add("blood" );
		v.add("endometrium" );
		v.add("rhombencephalon" );
		v.add("caecum" );
		v.add("striated_muscle" );
		v.add("vomeronasal_organ" );
		v.add("mesencephalon" );
		v.add("digestive" );
		v.add("urogenital" );
		v.add("appendix" );
		v.add("aorta" );
		v.add("gland" );
		v.add("rods" );
		v.add("choroid" );
		v.add("exocrine" );
		v.add("medulla_oblongata" );
		v.add("amygdala" );
		v.add("vesicular_gland" );
		v.add("red_blood_cell" );
		v.add("serum" );
		v.add("head" );
		v.add("gut" );
		v.add("cornea" );
		v.add("frontal_lobe" );
		v.add("atrium" );
		v.add("trachea" );
		v.add("ear" );
		v.add("myenteric_plexus" );
		v.add("breast" );
		v.add("astrocyte" );
		v.add("bladder" );
		v.add("vocal_cord" );
		v.add("alveoli" );
		v.add("ileum" );
		v.add("neutrophil" );
		v.add("ganglion" );
		v.add("adrenal_cortex" );
		v.add("pheromone_gland" );
		v.add("bone" );
		v.add("connective_tissue" );
		v.add("epithalamus" );
		v.add("nervous_system" );
		v.add("colon" );
		v.add("corpus_callosum" );
		v.add("eosinophil" );
		v.add("sympathetic_ganglion" );
		v.add("kidney" );
		v.add("nucleus_accumbens" );
		v.add("neural_retina" );
		v.add("hypothalamus" );
		v.add("amnion" );
		v.add("peritoneum" );
		v.add("eye" );
		v.add("lymphatic" );
		v.add("transverse_colon" );
		v.add("brown_adipose" );
		v.add("neuron" );
		v.add("spinal_cord" );
		v.add("pancreas" );
		v.add("parietal_lobe" );
		v.add("fibroblast" );
		v.add("liver" );
		v.add("abdominal_ganglion" );
		v.add("entorhinal_cortex" );
		v.add("diencephalon" );
		v.add("bowel" );
		v.add("artery" );
		v.add("axon" );
		v.add("epididymis" );
		v.add("blood_vessel" );
		v.add("circulatory" );
		v.add("sensory_neuron" );
		v.add("gall_bladder" );
		v.add("larynx" );
		v.add("substantia_nigra" );
		v.add("inferior_parathyroid" );
		v.add("b_cell" );
		v.add("oviduct" );
		v.add("parotid" );
		v.add("dura_mater" );
		v.add("cervix" );
		v.add("ventricle" );
		v.add("splenocyte" );
		v.add("rhinencephalon" );
		v.add("peripheral_NS" );
		v.add("parathyroid" );
		v.add("metencephalon" );
		v.add("prosencephalon" );
		v.add("tonsil" );
		v.add("leptomeninges" );
		v.add("myelencephalon" );
		v.add("sympathetic_NS" );
		v.add("cartilage" );
		v.add("prostate" );
		v.add("sigmoid_colon" );
		v.add("tongue" );
		v.add("placenta" );
		v.add("interneuron" );
		v.add("t_cell" );
		v.add("ascending_colon" );
		v.add("solitary_tract" );
		v.add("pons" );
		v.add("lacrimal_gland" );
		v.add("frontal_cortex" );
		v.add("gum" );
		v.add("sperm" );
		v.add("bone_marrow" );
		v.add("cones" );
		v.add("ureter" );
		v.add("skeletal_muscle" );
		v.add("iris" );
		v.add("occipital_lobe" );
		v.add("retina" );
		v.add("pigmented_retinal_epithelium" );
		v.add("gastrocolic_omentum" );
		v.add("duodenum" );
		v.add("corpus_striatum" );
		v.add("small_intestine" );
		v.add("corpora_quadrigemina" );
		v.add("enteric_NS" );
		v.add("trigeminal_ganglion" );

		return v;
	}

	/**
	 *	tests
	 */
	public static void main( String[] args )
	{
		HierarchyKeywords hk = new HierarchyKeywords();
		// With the default list, "brain" is a token of both "brain_stem" and "brain", so this
		// prints two CuratedTissue entries, brain_stem first because it is listed earlier.
		Collection<CuratedTissue> c = new Vector<CuratedTissue>(
				hk.query("brain") );
		System.out.println( "brain returns " + c.toString() );
	}
}
