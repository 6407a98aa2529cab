/**
 * PlugInHost is a stand-in for the host program that loads plug-ins<br>
 * it creates each class named on the command line and runs it<br>
 * through PlugInI.execute()<br>
 */
public class PlugInHost
{
	public static void main( String s[] ) throws Exception
	{
		for ( int i=0; i<s.length; i++ )
		{
			PlugInI plugIn = (PlugInI) Class.forName(s[i]).getDeclaredConstructor().newInstance();
			plugIn.execute();
		}// end of for i
	}// end of main method
}// end of PlugInHost
