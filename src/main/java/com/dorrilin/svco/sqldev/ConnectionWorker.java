package com.dorrilin.svco.sqldev;

import com.dorrilin.svco.sqldev.loader.SchemaLoader;

import oracle.dbtools.raptor.utils.NamedSwingWorker;
import oracle.ide.Ide;
import oracle.javatools.dialogs.progress.IndeterminateProgressMonitor;

/**
 * <P>
 * <pre>
 * This class provides a worker thread that loads a connection's schema while a busy dialog is shown.
 * </pre>
 */
class ConnectionWorker extends NamedSwingWorker
{
  private static final String titleKey;
  static
  {
    titleKey = decode("");
  }
  final OracleDatabaseAccess owner;

  private IndeterminateProgressMonitor pmon;

  private String connName;

  /**
   * Decodes a string constant stored in encoded form.
   * @param encoded The encoded text.
   * @return The decoded, interned text.
   **/
  private static String decode(final String encoded)
  {
    final char[] chars = encoded.toCharArray();
    for (int i = 0; i < chars.length; i++)
    {
      final int mask;
      switch (i % 5)
      {
        case 0:
          mask = 27;
          break;
        case 1:
          mask = 77;
          break;
        case 2:
          mask = 122;
          break;
        case 3:
          mask = 18;
          break;
        default:
          mask = 109;
          break;
      }
      chars[i] = (char) (chars[i] ^ mask);
    }
    return new String(chars).intern();
  }

  public ConnectionWorker(final OracleDatabaseAccess oracleDatabaseAccess, final String connName)
  {
    super(connName);
    this.owner = oracleDatabaseAccess;
    this.connName = connName;
  }

  @Override
  public void interrupt()
  {
    pmon.finish();
    super.interrupt();
  }

  @Override
  public void finished()
  {
    pmon.finish();
  }

  @Override
  public Object construct()
  {
    // instantiate the class which loads the schema
    final SchemaLoader loader = new SchemaLoader(OracleDatabaseAccess.dataSourceOf(owner),
        OracleDatabaseAccess.displayNameOf(owner));

    final String msg = SqlDevUtils.getLocalized(ConnectionWorker.titleKey);

    // create a progress monitor which displays a busy dialog
    pmon = new IndeterminateProgressMonitor(Ide.getMainWindow(), msg);
    pmon.setCancellable(false);
    pmon.start();

    // load the schema
    loader.load(connName);
    return new Object();
  }
}
