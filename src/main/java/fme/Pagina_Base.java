/*
 * Contract every printable page implements: parameters, printing, clearing and validation.
 */
package fme;

import java.util.HashMap;

public interface Pagina_Base extends java.awt.print.Printable
{
  void set_params(String tag, HashMap params);
  void print_page();
  void clear_page();
  CHValid_Grp validar_pg();
}
