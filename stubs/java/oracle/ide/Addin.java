/* Stand-in for the host's oracle.ide.Addin (Oracle SQL Developer): what the host initializes when it loads an extension. */
package oracle.ide;

public interface Addin
{
  void initialize();
}
