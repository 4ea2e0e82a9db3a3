/*
 * Holds a single yes/no answer about the SME definition, bound to the main IdProm_3 page or to a
 * co-promoter's page. The answer is one option field spread over two check boxes, and validar
 * reports it when the field is empty.
 */
package fme;

class CBRegisto_RecomPME extends CBRegisto
{
  public String getPagina(){ return "IdProm_3"; }
  Frame_IdProm_3 P;
  CBRegisto_RecomPME()
  {
    P = (Frame_IdProm_3)fmeFrame.Paginas.getPage("IdProm_3");
    if (P==null) return;
    initialize();
  }

  CBRegisto_RecomPME(Frame_IdProm_3 p)
  {
    P = p;
    initialize();
  }

  void initialize()
  {
    tag = "RecomPME";
    started = true;
    CHCampo_Opt opt = new CHCampo_Opt("recom_pme", this);
    opt.setOptions("1","0");
    opt.addComponent(P.getJCheckBox_RecomSim());
    opt.addComponent(P.getJCheckBox_RecomNao());
    opt.dummy = P.jCheckBox_RecomClear;
    Campos.add(opt);
  }

  CHValid_Grp validar(CHValid_Grp err_list, String cp)
  {
    if (err_list == null) err_list = new CHValid_Grp(this, "Recomendação 2003/361/CE relativa à definição de PME"+cp);
    extract();
    if (getByName("recom_pme").isEmpty()) err_list.add_msg(new CHValid_Msg("recom_pme", "%o"));
    return err_list;
  }
}
