/*
 * Holds the identification of the main promoter on page IdProm_1: name, tax number, activity start
 * date and legal nature. Format checks live in the field types VLD_NIF and VLD_DATA. validar only
 * reports fields left empty, and each message is prefixed with the field's label.
 */
package fme;

class CBRegisto_Promotor extends CBRegisto
{
  public String getPagina(){ return "IdProm_1"; }
  Frame_IdProm_1 P;
  CBRegisto_Promotor()
  {
    tag = "Promotor";
    P = (Frame_IdProm_1)fmeFrame.Paginas.getPage("IdProm_1");
    if (P==null) return;
    started = true;
    Campos.add(new CHCampo_Text("nome", P.getJTextField_Nome(), null, this));
    // The NIF must pass the mod-11 check in CFLib.VLD_NIF; nome and carac_jur accept any text.
    Campos.add(new CHCampo_Text("nif", P.getJTextField_NIF(), CFLib.VLD_NIF, this));
    Campos.add(new CHCampo_Text("dt_inicio_act", P.getJTextField_DtInicioAct(), CFLib.VLD_DATA, this));
    Campos.add(new CHCampo_Text("carac_jur", P.getJTextField_CaracJur(), null, this));
  }

  CHValid_Grp validar(CHValid_Grp err_list)
  {
    if (err_list == null) err_list = new CHValid_Grp(this, "Identificação do Promotor");
    extract();
    if (getByName("nome").isEmpty()) err_list.add_msg(new CHValid_Msg("nome", "Nome ou Designação Social - %o"));
    if (getByName("nif").isEmpty()) err_list.add_msg(new CHValid_Msg("nif", "NIF - %o"));
    if (getByName("dt_inicio_act").isEmpty()) err_list.add_msg(new CHValid_Msg("dt_inicio_act", "Data de Início de Actividade - %o"));
    if (getByName("carac_jur").isEmpty()) err_list.add_msg(new CHValid_Msg("carac_jur", "Natureza Jurídica - %o"));
    return err_list;
  }
}
