/* Stand-in for the host's oracle.ide.ExtensionRegistry (Oracle SQL Developer): the loaded extensions and the
   folders they are installed in. */
package oracle.ide;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public final class ExtensionRegistry
{
  /** An extension that the host loaded. */
  public static final class Extension
  {
    private final File installDirectory;

    private Extension(File installDirectory)
    {
      this.installDirectory = installDirectory;
    }
  }

  private static final ExtensionRegistry registry = new ExtensionRegistry();
  private final Map<String, Extension> extensions = new HashMap<String, Extension>();

  public static ExtensionRegistry getExtensionRegistry()
  {
    return registry;
  }

  /** The host's part: records an extension read from its manifest. */
  public synchronized void register(String id, File installDirectory)
  {
    extensions.put(id, new Extension(installDirectory));
  }

  public synchronized Extension findExtension(String id)
  {
    return extensions.get(id);
  }

  public File getInstallDirectory(Extension extension)
  {
    return extension.installDirectory;
  }
}
