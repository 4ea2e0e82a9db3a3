/*
 * Holds the project manager's contact details, plus a yes/no answer on taking part in
 * international R&D networks, all from the Proj_1 page. validar_1 requires each of the four
 * contact fields. validar_2 requires the yes/no answer and builds its message from the page's own
 * question label.
 */
package fme;

/**
 *   Responsável pelo Projecto
 */
class CBRegisto_Responsavel extends CBRegisto
{
  public String getPagina(){ return "Proj_1"; }
  
  Frame_Proj_1 P07;
  
  /**
   * Initialize the class
   */
  CBRegisto_Responsavel()
  {
   tag = "Responsavel";
   P07 = (Frame_Proj_1)fmeFrame.Paginas.getPage("Proj_1");
   if (P07==null) return; 
   started = true; 
   // nome and funcao use the three-argument constructor, while telemovel and email also pass this,
   // and only email gets a validator.
   Campos.add(new CHCampo_Text("nome",P07.getJTextField_Nome(),null));
   Campos.add(new CHCampo_Text("funcao",P07.getJTextField_Funcao(),null));
   Campos.add(new CHCampo_Text("telemovel", P07.getJTextField_Telemovel(), null, this));
   Campos.add(new CHCampo_Text("email", P07.getJTextField_Email(), CFLib.VLD_EMAIL,this));
   CHCampo_Opt irp = new CHCampo_Opt("param_1",this);
   irp.setOptions("1","0");
   irp.addComponent(P07.getJCheckBox_RPIID_Sim());
   irp.addComponent(P07.getJCheckBox_RPIID_Nao());
   irp.dummy = P07.jCheckBox_RPIID_Clear;
   Campos.add(irp);
  }
  /**
   * Callback triggered when a field is updated
   */
  void on_update(String tag)
  {
    
  }
  /**
   * validar_1 Validar aba General
   */
  CHValid_Grp validar_1(CHValid_Grp err_list) 
  {
    if (err_list == null) err_list =  new CHValid_Grp(this,"Responsável pelo Projecto");
    extract();
    if (getByName("nome").isEmpty())        err_list.add_msg(new CHValid_Msg("nome","Nome - %o"));
    if (getByName("funcao").isEmpty())      err_list.add_msg(new CHValid_Msg("funcao","Função no promotor - %o"));
    if (getByName("telemovel").isEmpty())   err_list.add_msg(new CHValid_Msg("telemovel","Telemóvel - %o"));
    if (getByName("email").isEmpty())       err_list.add_msg(new CHValid_Msg("email","E-mail - %o"));
    return err_list;
  }
  /**
   * validar_2 Validar aba General
   */
  CHValid_Grp validar_2(CHValid_Grp err_list) 
  {
    if (err_list == null) err_list =  new CHValid_Grp(this,"Inserção em Redes e Programas Internacionais de I&D");
    extract();
    if (getByName("param_1").isEmpty())   
    {
      String txt = P07.jLabel_RPIID.getText();
      // The label carries HTML markup; removing the wrapping tags leaves plain question text for
      // the message, so "<html>Question?</html>" becomes "Question?".
      txt = txt.replaceAll("<html>","");
      txt = txt.replaceAll("</html>","");
      err_list.add_msg(new CHValid_Msg("param_1",txt+" - %o"));
    }  
    return err_list;    
  }  
}
