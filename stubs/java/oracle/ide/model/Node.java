/* Stand-in for the host's oracle.ide.model.Node (Oracle SQL Developer): a document node handed to viewers. */
package oracle.ide.model;

public class Node
{
}
