/*
 * Holds a promoter's equity and total-asset values, bound either to the main IdProm_3 page or,
 * through the second constructor, to one co-promoter's page. validar refreshes the fields from the
 * widgets and reports each field left empty.
 */
package fme;

class CBRegisto_AutoFin extends CBRegisto
{
  public String getPagina(){ return "IdProm_3"; }
  Frame_IdProm_3 P;
  CBRegisto_AutoFin()
  {
    // Without the page no fields are added and started stays false.
    P = (Frame_IdProm_3)fmeFrame.Paginas.getPage("IdProm_3");
    if (P==null) return;
    initialize();
  }

  CBRegisto_AutoFin(Frame_IdProm_3 p)
  {
    P = p;
    initialize();
  }

  void initialize()
  {
    tag = "AutoFin";
    started = true;
    Campos.add(new CHCampo_Text("cap_proprio", P.getJTextField_CapProprio(), CFLib.VLD_VALOR_0, this));
    Campos.add(new CHCampo_Text("activo_total", P.getJTextField_ActivoTotal(), CFLib.VLD_VALOR_0, this));
  }

  CHValid_Grp validar(CHValid_Grp err_list, String cp)
  {
    // A new group is made only when the caller passes none; otherwise the messages join the
    // caller's group and its title is left unchanged.
    if (err_list == null) err_list = new CHValid_Grp(this, "Autonomia Financeira"+cp);
    extract();
    if (getByName("cap_proprio").isEmpty()) err_list.add_msg(new CHValid_Msg("cap_proprio", "Capitais Próprios - %o"));
    if (getByName("activo_total").isEmpty()) err_list.add_msg(new CHValid_Msg("activo_total", "Activo Total - %o"));
    return err_list;
  }
}
