import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.StringTokenizer;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * This program is to make random sequence( DNA or peptide) <br>
 */
public class Rand extends JFrame
{
	private JTextArea ta = new JTextArea(10, 10);
	private JTextArea ta2 = new JTextArea(10, 10);
	private JLabel lb1 = new JLabel("<html>Sequence Length: </html>");
	private JTextField tf = new JTextField(8);
	private JLabel lb2 = new JLabel("<html>Number of Shuffles:</html>"); 
	private JTextField tf2 = new JTextField(8);
	private JButton bn = new JButton("Go");
	private JButton clear = new JButton("Clear");
	private JButton setup = new JButton("Setup");
	private final String start = "Paste (Ctrl-v or Apple-v) DNA or single-letter code protein  sequence here:\n"; 
	private JComboBox jcb1;
	private JLabel jlb2;
	private Checkbox batch = new Checkbox("Batch");
	private int batchNumber = 100;
	
	/**
	 * index constants<br>
	 * 0: random DNA; 1: random peptide; 2: randomize; 3: shuffle; 4: mutate<br>
	 */
	private final String types[] = {"Random DNA Sequences",
		"Random Peptide sequences",
		"Randomize input sequences",
		"Shuffling input sequences",
		"Mutations"		
	};
	
	private final String formula[] = 
	{
		"Generates random sequences of ATCG", 
		"Generates random amino acids sequences", 
		"Generates random sequences from input", 
		"Increase randomness by shuffling", 
		"Mutates input sequences"
	}; // end of formula
	
	private final String dna0[] = {"A", "C", "G", "T"};
	private final double dnaF0[] = {0.25, 0.25, 0.25, 0.25};
	private double dnaF[] = new double[dna0.length];
	
	private final String aa0[] = {"A", "C", "D", "E", "F", "G", "H", "I", "K", "L", "M", "N", "P", "Q", "R", "S", "T", "V", "W", "Y", "*"};
	private final double aaF0[] = {70.6, 22.5, 47.8, 69.3, 37.5, 66.2, 25.6, 44.3, 56.5, 99.5, 22.3, 36.0, 61.0, 46.3, 56.9, 80.0, 53.1, 61.2, 13.0, 27.6, 2.8};
	private double aaF[] = new double[aa0.length];	
	
	/**
	 * constructor<br>
	 */
	public Rand()
	{
		// load default frequencies
		for ( int i=0; i<dnaF0.length; i++)
		{
			dnaF[i] = dnaF0[i];
		}//end of for i
		
		for ( int i=0; i<aaF0.length; i++)
		{
			aaF[i] = aaF0[i];
		}// end of for i		
		
		// get setup ready
	    Toolkit toolkit = Toolkit.getDefaultToolkit();
	    Dimension dim = toolkit.getScreenSize(); 
	    int screenHeight = dim.height;
	    
	    this.setSize(dim.width*3/4, screenHeight*3/4);
	    this.setLocation(40, screenHeight/5);
	    this.setIconImage(toolkit.getImage("icon.gif"));
	    setTitle("Randomizer");
	    
  	    	this.addWindowListener(new WindowAdapter()
			{ public void windowClosing(WindowEvent e)
			  { dispose();
			  } // end of windowClosing
			}
			); //addWindoListener
		{	    
		  	Container cp = this.getContentPane();
		  	cp.setLayout( new BorderLayout() );
	  	    
		  	Container north = new JPanel(); 
		  	jcb1 = new JComboBox(types);
		  	jcb1.addActionListener( new ActionListener()
  	    	{
		  		public void actionPerformed( ActionEvent e)
  	    		{
		  			hideAseek();
  	    		} // end of actionPerformed
		  	}// // end of anonymous 
  	    	);// end of addActionListener
		  	jlb2 = new JLabel(formula[0]);
  	    	north.add(jcb1);
  	    	north.add(jlb2);
		  	north.add(setup);
  	    
		  	cp.add(north, BorderLayout.NORTH);
		  	{// for center
		  	  	ta.setText(start);
		  	  	JScrollPane panel1 = new JScrollPane(ta);
		  	  	JScrollPane panel2 = new JScrollPane(ta2);
		  	  	Container p1 = new JPanel();
		  	  	p1.setLayout(new BorderLayout());
		  	  	p1.add(panel1, BorderLayout.CENTER);
		  	  	p1.add(panel2, BorderLayout.SOUTH);
				cp.add(p1, BorderLayout.CENTER);		  	  	
			}//end for center
			
		  	{ // for south		  	  		  
		  	    Container p1 = new JPanel();
		        Container p2 = new JPanel();		
		  	    Container p3 = new JPanel();		
		  	    p1.add(batch);
		  	  	p1.add(lb1);
  	    	  	p1.add(tf);
  	    	  	tf.setText("20");
		  	    p1.add(lb2);
		  	    p1.add(tf2);
		  	    tf2.setText("1");
  	    		p2.add(bn);
  	    		p2.add(clear);
  	    	    p3.setLayout(new BorderLayout());
  	    	    p3.add(p1, BorderLayout.NORTH);
  	    	    p3.add(p2, BorderLayout.SOUTH);
		  	    cp.add(p3, BorderLayout.SOUTH);
		  	} //end of for south
		}// end of cp		
        
        bn.addActionListener(new ActionListener()
	   	{
	    	public void actionPerformed(ActionEvent e)
  	    	{
	    		go();
  	        } 
	    } // end of bn
		); // end of bn listener
        
        clear.addActionListener(new ActionListener()
 	   	{
 	    	public void actionPerformed(ActionEvent e)
   	    	{
 	    		ta.setText(start);
 	    		// Random DNA and peptide need a number, so the length is blanked only in the other modes.
 	    		if ( jcb1.getSelectedIndex()>1 ) tf.setText("");
   	        } 
 	    } // end of clear
 		); // end of clear listener
       
        setup.addActionListener(new ActionListener()
 	   	{
 	    	public void actionPerformed(ActionEvent e)
   	    	{
 	    		setup();
   	        } 
 	    } // end of setup
 		); // end of setup listener

	}// end no-constructor

	/**
	 * hideAseek is to hide and seek components when types are
	 * selected<br>
	 */
	public void hideAseek()
	{
		int index = jcb1.getSelectedIndex();
		jlb2.setText(formula[index]);
		ta2.setText(" ");
		// 0: random DNA; 1: random peptide; 2: randomize; 3: shuffle; 4: mutate
		if ( index<2 )
		{    
			setup.setVisible(true);
       	    lb2.setVisible(false);
       	    tf2.setVisible(false);
  	    	lb1.setVisible(true);
  	    	tf.setVisible(true);
  	    	tf.setText("20");
		} // end of if index<2 
		else if ( index==3 )
		{
			lb2.setText("<html>Number of shuffles</html>");
			setup.setVisible(false);
       	    lb2.setVisible(true);
       	    tf2.setVisible(true);
       	    tf2.setText("1");
  	    	lb1.setVisible(false);
  	    	tf.setVisible(false);			
		}// end of if index=3
		else if ( index==4 )
		{
			lb2.setText("<html>Number of mutations</html>");
			setup.setVisible(false);
       	    lb2.setVisible(true);
       	    tf2.setVisible(true);
       	    tf2.setText("1");
  	    	lb1.setVisible(false);
  	    	tf.setVisible(false);			
		}// end of if index=4
		else 
		{
			setup.setVisible(false);
       	    lb2.setVisible(false);
       	    tf2.setVisible(false);      			
  	    	lb1.setVisible(true);
  	    	tf.setVisible(true);
  	    }//end of else
		
	}//end hideAseek method
	
	/**
	 * go method is to go to start
	 */
	public void go()
	{ 			
		int index = jcb1.getSelectedIndex();
		String str0 = ta.getText();
		// Everything up to and including the prompt text is dropped, so only what was pasted after
		// the prompt is used as input.
		if ( str0.indexOf(start)>-1 ) str0 = str0.substring(str0.indexOf(start)+start.length(), str0.length());
		// Spaces, digits, line breaks and punctuation are removed before any mode runs, so lengths
		// and positions count letters only.
		str0 = removeAllNonLetters(str0);
		if ( index==0 ) // 0: random DNA; 1: random peptide; 2: randomize; 3: shuffle; 4: mutate
  		{
  			// The length field is parsed as a double and truncated, so "20.9" gives 20; an empty
  			// or non-numeric field throws NumberFormatException.
  			ta2.setText( randomDNA( batch.getState(), new Double(tf.getText()).intValue() ) );
  		} // end of if index==0
		else if ( index==1 )
		{
  			ta2.setText( randomPeptide( batch.getState(), new Double(tf.getText()).intValue() ) );
		}// end of if index=1
		else if ( index==2 )
		{
			// For mode 2 an empty length field means the output length equals the cleaned input
			// length.
			if ( ( tf.getText() == null ) || ( tf.getText().trim().length() == 0 ) )
				ta2.setText( randomize( str0, batch.getState() ) ); 
			else
				ta2.setText( randomize( str0, batch.getState(), new Double(tf.getText()).intValue() ) );
		}// end if index=2
		else if ( index==3 )
		{ 
			// Shuffle and mutate read their count from the second field, not the length field.
			ta2.setText( shuffle( str0, batch.getState(), new Double(tf2.getText()).intValue() ) );
		}// end if index=3
		else if ( index==4 )
		{
			ta2.setText( mutate( str0, batch.getState(), new Double(tf2.getText()).intValue() ) ); 
		}//end if index=4
  } //end of go
   
   /**
    * randomDNA is to create a random DNA sequence <br>
    * @param bColumn : whether need to do batch process.<br>
    * @param seqLength: the length of DNA sequence. <br>
    */
   public String randomDNA( boolean bColumn, int seqLength )
	{
		String out = "";	
		if ( bColumn )
		{
			// Batch mode makes batchNumber (100) independent sequences, each followed by a blank
			// line.
			for ( int j=0; j<batchNumber; j++ )
				out = out + randomDNA( seqLength ) + "\n\n";
		}//end of if bColumn
		else 
		{
			out = randomDNA( seqLength );
		}//end of else_if
		return out; 		
	}//end of randomDNA( boolean, Int)

	/**
	 * randomDNA is to create a random DNA sequence <br>
	 * using the current base frequencies<br>
	 * @param seqL: length of sequence <br>
	 * @return the random DNA sequence
	 */
	public String randomDNA( int seqL )
	{		
		int len = dna0.length;
		String out = "";	
		// a holds the running totals of dnaF, so with 0.25 each it is {0.25, 0.5, 0.75, 1.0}; the
		// weights need not sum to 1.
		double a[] = new double[len];
		a[0] = dnaF[0];
		for ( int i=1; i<a.length; i++ )
			a[i] = a[i-1] + dnaF[i];
		double value = 0;
		for ( int j=0; j<seqL; j++ )
		{
			// Scaling by the last running total makes each base's chance its weight divided by the
			// total weight.
			value = a[len-1] * Math.random();
			if ( value < a[0] )
				out = out + dna0[0]; 
			else 
			{
				for ( int i=1; i<a.length; i++ )
				{
					// Only the interval [a[i-1], a[i]) matches, so at most one base is appended
					// per position; a base with weight zero is never drawn.
					if ( !( value<a[i-1] ) && ( value < a[i] ) )
					{
						out = out + dna0[i];
					} //end of if a[i]
				}// end of for i
			}//end of if_else
		}// end of for
		return out;
	}//end of method	

   /**
 	* randomPeptide is to create a random peptide sequence <br>
 	* @param bColumn: whether need to do batch process <br>
 	* @param seqLength: length of sequence
 	* @return the random peptide sequence(s)
    */
   public String randomPeptide( boolean bColumn, int seqLength )
 	{
 		String out = "";
 		if ( bColumn )
 		{
 			for ( int j=0; j<batchNumber; j++ )
 				out = out + randomPeptide( seqLength ) + "\n\n";
 		}// end of if bColumn
 		else
 		{
 			out = randomPeptide( seqLength );
 		}//end of else
 		return out;
 	}// end of randomPeptide( boolean, int)

	/**
	 * randomPeptide is to create a random peptide sequence <br>
	 * using the current amino acid frequencies<br>
	 * 
	 * @param seqL
	 *            : length of sequence <br>
	 * @return the random peptide sequence
	 */
	public String randomPeptide(int seqL) 
	{
		int len = aa0.length;
		String out = "";
		double a[] = new double[len];
		a[0] = aaF[0];
		for (int i = 1; i < a.length; i++)
			a[i] = a[i - 1] + aaF[i];
		double value = 0;
		for (int j = 0; j < seqL; j++)
		{
			// Same weighted draw as randomDNA over the 21 symbols; with the defaults the total is
			// 1084.0, so L is picked with chance 99.5/1084.
			value = a[len - 1] * Math.random();
			if (value < a[0])
				out = out + aa0[0];
			else {
				for (int i = 1; i < a.length; i++) {
					if (!(value < a[i - 1]) && (value < a[i])) {
						out = out + aa0[i];
					} // end of if a[i]
				}// end of for i
			}// end of if_else
		}// end of for
		return out;
	}// end of randomPeptide( int seqL )

	/**
	 * randomize is to make a random sequence based on a input sequence <br>
	 * 
	 * @param s
	 *            : input sequence <br>
	 * @param bColumn
	 *            : whether need to do batch process<br>
	 * @return the random sequence(s)
	 */
	public String randomize(String s, boolean bColumn)
	{
		String out = "";
		if ( bColumn )
		{
			for ( int i=0; i<batchNumber; i++ )
				out = out + randomize(s) + "\n\n";
		}// end of if
		else
		{
			out = randomize( s );
		}// end of else
		return out;
	}
	
	public String randomize(String s) 
	{
		// The output is as long as the input; an empty input gives an empty result.
		return randomize(s, s.length());
	}

	/**
	 * randomize is to make a random sequence based on a input sequence <br>
	 * NOTE: this randomize is to build a sequence as length as seqL<br>
	 * that based on input sequence (s).<br>
	 * so the output is just a random sampling of original sequence.<br>
	 * This is not to shuffle sequence.<br>
	 * @param s
	 *            : input sequence <br>
	 * @param bColumn
	 *            : whether need to do batch process<br>
	 * @param seqL
	 *            : length of sequence
	 * @return the random sequence(s)
	 */
	public String randomize(String s, boolean bColumn, int seqL)
	{
		String result = "";
		if ( bColumn )
		{
			for ( int i=0; i<batchNumber; i++ )
				result = result + randomize( s, seqL ) + "\n\n";
		}// end of if
		else
		{
			result = randomize( s, seqL );
		}// end of else
		return result;
	}// end of randomize

	/**
	 * randomize is to randomize a sequence based on input sequence s <br>
	 * 
	 * @param s
	 *            is input sequence
	 * @param seqL
	 *            is to assign sequence length
	 * @return the sampled sequence
	 */
	public String randomize(String s, int seqL)
 	{
        String out = "";
        int value = 0;
        // Empty input is returned unchanged, as in shuffle and mutate.
        if ( s.length()<=0 )
        	return out;
        for ( int a=0; a<seqL; a++)
 		{
        	// Each position is drawn from the input with replacement, so letter counts are kept
        	// only on average.
        	value = (int)( Math.random() * s.length() );
        	out = out + s.substring(value, value+1);
        }// end of for a
        return out;
 	}// end of randomize

	/**
 	* shuffle is to make a random sequence by shuffle <br>
 	* @param s: input sequence <br>
 	* @param bColumn: whether need to do batch process<br>
 	* @param count: number of shuffles
 	* @return the shuffled sequence(s)
    */
   public String shuffle( String s, boolean bColumn, int count )
 	{
 		String str0 = "";
 		if ( bColumn )
 		{
 			for ( int i=0; i<batchNumber; i++ )
 				str0 = str0 + shuffle( s, count ) + "\n\n";
 		}
 		else 
 		{
 			str0 = shuffle( s, count );
 		}
 		return str0;
 	}//end of shuffle(string, boolean, int)

	/**
	 * shuffle is to make a random sequence by shuffle <br>
	 * 
	 * @param s
	 *            : input sequence <br>
	 * @param count
	 *            : number of shuffles<br>
	 * @return the shuffled sequence
	 */
	public String shuffle(String s, int count)
 	{
 		String out = s;
 		// Empty or blank input is returned unchanged, so an empty string never reaches
 		// shuffle(String).
 		if ( ( s==null ) || ( s.trim().length()<=0 ) )
 			return out;
 		else 
 		{
 			for ( int i=0; i<count; i++ )
 				out = shuffle(out);
 		}
 		return out;
 	}//end of shuffle
 
    
 	/**
 	 * shuffle(String) is to shuffle a sequence <br>
 	 * this method is to special case to shuffle a single time <br>
 	 * by moving a random segment to the end<br>
 	 * @param s
 	 * @return the shuffled sequence
 	 */
 	public String shuffle(String s)
 	{
 	    String out = "";
 		// Two cut points in [0, length) are drawn and ordered so that value <= value0.
 		int value= (int) ( s.length() * Math.random() );
 		int value0 = (int) ( s.length() * Math.random() );
 		if ( value>value0 )
 		{
 			int temp = value;
 			value = value0;
 			value0 = temp;
 		} // end of if value
 	    // The middle block [value, value0) is moved to the end; for "ABCDE" with cuts 1 and 3 the
 	    // result is "ADEBC". The letter counts never change, and equal cuts leave the string
 	    // unchanged.
 	    out = s.substring(0, value) + s.substring(value0, s.length()) + s.substring(value, value0); 
 		return out;
 	}// end of single shuffle method
    
   /**
 	* mutate is to create a random sequence through mutation <br>
 	* @param s: input sequence <br>
 	* @param bColumn: whether need to do batch process<br>
 	* @param count: number of mutations
 	* @return the mutated sequence(s)
    */
   public String mutate( String s, boolean bColumn, int count )
	{
		String str0 = "";
		if ( bColumn )
		{
			for ( int i=0; i<batchNumber; i++ )
				str0 = str0 + mutate( s, count ) + "\n\n";
		}// end of if
		else
		{
			str0 = mutate( s, count );
		}
		return str0;
	} //end of mutate( string, boolean, int)
   
    /**
	 * mutate is to create a random sequence through mutation <br>
	 * @param s: input sequence <br>
	 * @param count: number of mutations<br>
	 * @return the mutated sequence
	 */
	public String mutate(String s, int count)
	{
		String out = s;
		// Blank input is returned unchanged, so mutate(String) always gets a non-empty string.
		if ( ( s==null ) || ( s.trim().length()<=0 ) )
			return out;
		for ( int j=0; j<count; j++ )
			out = mutate(out);
		return out;
	}//end of mutate

	/**
	 * mutate is to create a random sequence through mutation <br>
	 * one position is replaced by a letter taken from another<br>
	 * random position of the same sequence<br>
	 * 
	 * @param s
	 *            : input sequence <br>
	 * @return the mutated sequence
	 */
	public String mutate(String s) 
	{
		String str1 = "";
		String str2 = "";
		String out = s;
		// v1 is the position to overwrite and v2 the position whose letter is copied into it.
		int v1 = (int) (Math.random() * s.length());
		int v2 = (int) (Math.random() * s.length());
		boolean c1 = true;
		int count = 0;
		{
			str1 = s.substring(v1, v1 + 1);
			str2 = s.substring(v2, v2 + 1);

			// Letters are compared ignoring case, so "a" and "A" count as the same letter.
			if (str1.toUpperCase().equals(str2.toUpperCase()))
				c1 = false;
			// pick another letter, at most 20 times, until it differs
			while ((!c1) && (count < 20))
			{
				v2 = (int) (Math.random() * s.length());
				str2 = s.substring(v2, v2 + 1);

				if (str1.toUpperCase().equals(str2.toUpperCase()))
					c1 = false;
				else
					c1 = true;
				count++;
			}// end of while not c1_ext
		}// end of re-pick
		{
			// Position 0 needs its own branch because there is no prefix before it; a one-letter
			// string is returned unchanged.
			if (v1 == 0)
			{
				if (s.length() > 1)
					out = str2 + s.substring(1, s.length());
			}// end of if v1=0
			else
			// later than index 0
			{
				// The length stays the same and one letter is replaced by a copy of another letter
				// from the same sequence.
				out = s.substring(0, v1) + str2 + s.substring(v1 + 1, s.length());
			}
			return out;
			}// end of else
	}// end of mutate(String s)
    
  /**
   * removeAllNonLetters method to remove non-letter symbols<br>
   * @param s: input String<br>
   * @return the String contains only letters<br>
   */
  public String removeAllNonLetters( String s )
  {
	  StringBuffer buffer = new StringBuffer(s);
	  int start;
	  start = 0; 
	  
	  // skip the leading letters, which are already in place
	  while ( ( start<buffer.length() ) && ( Character.isLetter( buffer.charAt(start) ) ) ) 
	  {
          start++;
      }
	  
	  if ( start < buffer.length() )
	  {
		  for ( int endPos = start+1; endPos<buffer.length(); endPos++ )
		  {
			  // Accepted characters are compacted forward in place; start always marks the next
			  // free slot, so their order is kept.
			  if (Character.isLetter(buffer.charAt(endPos)) )
	          {
	              buffer.setCharAt(start,buffer.charAt(endPos));
	              start++;
	          } // end of if (Character.isLetter(buffer.charAt(endPos)) )
		  }//end of for
	  }

      /* The first "start" characters of buffer now hold all the letters
         that were originally present.  
       * Set the length to discard the extra characters. */
      
      buffer.setLength(start);
      return buffer.toString();
     
  } // end removeAllNonLetters method 
  
  /**
   * setup method is to set up frequency<br>
   * for task<br>
   */
  public void setup()
  {
  	Frame frame = new Frame();  	
  	TextArea st = new TextArea(10, 15);
  	
  	Button button = new Button("OK");
  	Button button1 = new Button("Default");
  	Toolkit toolkit = Toolkit.getDefaultToolkit();
  	
  	frame.setIconImage(toolkit.getImage("icon.gif"));
  	frame.setTitle("Setup Frequency");
  	frame.setSize(300, 300 );
  	frame.setLocation(100, 100);

  	frame.addWindowListener(new WindowAdapter()
	{ public void windowClosing(WindowEvent e)
	  { frame.dispose();
	  } // end of windowClosing
	}
	); //end of addWindowListener
  	
  	Container contentPane = new Panel(); 
  	contentPane.add(button);
  	contentPane.add(button1);
  	
  	button.addActionListener( new ActionListener()
  	{
  		public void actionPerformed( ActionEvent e)
  		{
  			// Changes are applied only on OK; the text area is then reloaded so it shows the
  			// values that were actually stored.
  			setupNew(st.getText());
  			st.setText( setUpText() );
  		} // end of actionPerformed
  	}// end of anonymous 
  	);// end of addActionListener
  	
  	button1.addActionListener( new ActionListener()
  	{
  		public void actionPerformed( ActionEvent e)
  		{
  			// Despite the label, this only reloads the current frequencies; it does not restore
  			// dnaF0 or aaF0.
  			st.setText( defaultText() );
  		} // end of actionPerformed
  	}// end of anonymous 
  	);// end of addActionListener
  	
	frame.setLayout(new BorderLayout());
	frame.add(st, BorderLayout.NORTH);
	frame.add(contentPane, BorderLayout.SOUTH);
	frame.show();  	
	// The text is filled after show, with one line per symbol for the selected mode.
	st.setText( defaultText() );
  }// end of setup
  
  /**
   * defaultText method is to call setUpText<br>
   * @return the frequency text
   */
  public String defaultText()
  {
	  return setUpText();
  } // end of defaultText method
  
  /**
   * setUpText method is to setup format default text<br>
   * @return the current frequencies, one letter per line
   */
  public String setUpText()
  {
	  int index = jcb1.getSelectedIndex();
	  String out = "";
	  // Only modes 0 and 1 have frequency tables; any other mode gives an empty string.
	  if ( index==0 )
	  {
		  for ( int i=0; i<dna0.length; i++ )
		  {
			  out = out + dna0[i] + "\t" + dnaF[i] + "\n";
		  }//end of for i
		  return out;
	  }//end of if
	  else if ( index==1 )
	  {
		  for ( int i=0; i<aa0.length; i++ )
		  {
			  out = out + aa0[i] + "\t" + aaF[i] + "\n";
		  }//end of for i
		  return out;
	  }// end of if
	  return out;
  } // end of setUpText
  
  /**
   * setupNew method is to set up frequencies of DNA, peptide<br>
   * @param st
   * NOTE: it is to be called from the OK button of setup<br>
   */
  public void setupNew( String st )
  {
	  int index = jcb1.getSelectedIndex();
	  // Text whose first three characters are "UUU" in any case is read as the predefined format;
	  // text shorter than 3 characters throws StringIndexOutOfBoundsException.
	  if ( st.substring(0,3).toUpperCase().equals("UUU") )
		  calFrequency( st, index );
	  else 
		  getFrequency( st, index );
	  
	  return;
  }//end of setupNew
  
  /**
   * getFrequency method is to get input paste frequency of<br>
   * the input<br>
   * @param st
   * @param index
   */
  public void getFrequency( String st, int index )
  {
	  StringTokenizer st0 = new StringTokenizer(st, "\n");
	  String str0 = "";
	  StringTokenizer st1 = null;
	  if ( index==0 ) // check DNA
	  {
		  // Lines must come in the order of dna0, one per symbol, as "symbol value"; a line whose
		  // symbol does not match leaves that weight as it was.
		  for ( int i=0; i<dna0.length; i++ )
		  {
			  // Fewer lines than symbols, or a line with no value, throws NoSuchElementException.
			  str0 = st0.nextToken();
			  st1 = new StringTokenizer(str0);
			  if ( st1.nextToken().toUpperCase().equals( dna0[i] ) )
			  {
				  dnaF[i] = new Double( st1.nextToken() );
			  }
		  }// end of for
		  return;
	  }// end of if
	  else if ( index==1 )
	  {
		  // Same line rules as the DNA case, in the order of aa0, including "*".
		  for ( int i=0; i<aa0.length; i++ )
		  {
			  str0 = st0.nextToken();
			  st1 = new StringTokenizer(str0);
			  if ( st1.nextToken().toUpperCase().equals( aa0[i] ) )
			  {
				  aaF[i] = new Double( st1.nextToken() );
			  }
		  }// end of for i
		  return;
	  }// end of if
  }// end of getFrequency 
  
  /**
   * calFrequency method is to input frequency<br>
   * of the predefined data format<br>
   * @param st
   * @param index
   */
  public void calFrequency( String st, int index )
  {
	  int find = 0;
	  if ( index==1 )// calculate predefined peptide
	  {
		  for ( int i=0; i<aa0.length; i++ )
		  {
			  // All weights are reset first, so any symbol not found in the text ends up with
			  // weight zero and is never drawn.
			  aaF[i] = 0.0;// initialize
		  }
		  for ( int i=0; i<aa0.length; i++ )
		  {
			  // A symbol is matched only when it has a space on both sides.
			  find = st.indexOf(" " + aa0[i] + " " );
			  while ( find > -1 )
			  {
				  // The value is read as the five characters from 7 to 12 after the match and
				  // added up over every match; text that does not fit this layout throws.
				  aaF[i] = aaF[i] + ((new Double(st.substring( find + 7, find + 12))).doubleValue());// add up
				  find = st.indexOf(" " + aa0[i] + " ", find+1);
			  }
		  }//end of for
		  
		  return;
	  }// end of index=1
	  
  }// end of method
  
  /**
   * main method ....................
   */
  public static void main( String s[] )
  {    
	  // Each call opens a new window; closing it only disposes that window.
	  new Rand().show(); 
  }// end of main method  
  
}
