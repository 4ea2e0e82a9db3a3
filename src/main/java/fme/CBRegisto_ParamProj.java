/*
 * Keeps the project-parameter page's single yes/no answer, param_1, and checks that it was given.
 * A constructor either fetches the IdProm_3 page or receives one, then initialize() registers the
 * field, and validar() reports param_1 when it is empty.
 */
package fme;

class CBRegisto_ParamProj extends CBRegisto
{
  Frame_IdProm_3 P01;
  
  public String getPagina(){ return "IdProm_3"; }
  /**
   * Initialize the class
   */
  CBRegisto_ParamProj()
  {
    P01 = (Frame_IdProm_3)fmeFrame.Paginas.getPage("IdProm_3");
    // Without the page, initialize() is skipped and started stays false.
    if (P01 == null) return;
    initialize();
  }

  /**
   * Initialize the class
   */
  CBRegisto_ParamProj(Frame_IdProm_3 p)
  {
    P01 = p;
    initialize();
  }
  /**
   * Initialize the class
   */
  void initialize()
  {
   tag = "ParamProj";
   started = true; 
   CHCampo_Opt opt_1 = new CHCampo_Opt("param_1",this);
   opt_1.setOptions("1","0");
   opt_1.addComponent(P01.getJCheckBox_Sim_1());
   opt_1.addComponent(P01.getJCheckBox_Nao_1());
   opt_1.dummy = P01.jCheckBox_1Clear;
   Campos.add(opt_1);
  }
  /**
   * Callback triggered when a field is updated
   */
  void on_update(String tag)
  {
    
  }
  /**
   * validar Validar 
   */
  CHValid_Grp validar(CHValid_Grp err_list, String cp) 
  {
    String titulo = "Parametrização do Projecto";
    // cp is appended with no separator, so the caller supplies any spacing.
    if (cp.length()>0) titulo += cp;
    if (err_list == null) err_list =  new CHValid_Grp(this,titulo);
    extract();
    if (getByName("param_1").isEmpty()) err_list.add_msg(new CHValid_Msg("param_1","%o"));
    return err_list;
  }
  
  
}
