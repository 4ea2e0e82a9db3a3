/*
 * Keeps two texts from the Centros_4 page: the plan for an R&D and innovation management system
 * (texto_2) and the justification of investments in adapting facilities (texto_3). validar checks
 * the first, which is required and capped at 32000 characters. validar_2 checks the second, which
 * may be empty and only has its length checked.
 */
package fme;

class CBRegisto_SistGestaoTxt extends CBRegisto
{
  public String getPagina(){ return "Centros_4"; }
  /**
   * Initialize the class
   */
  Frame_Centros_4 P;
  CBRegisto_SistGestaoTxt( )
  {
    tag = "TxtSistGestao";
    P = (Frame_Centros_4)fmeFrame.Paginas.getPage("Centros_4");
    if (P==null) return; 
    started = true;
    Campos.add(new CHCampo_TextArea("texto_2", P.getJTextArea_Fundam(), this));
    Campos.add(new CHCampo_TextArea("texto_3", P.getJTextArea_Descricao(), this));
  }
  /**
   * validar descrição do plano do sistema de gestão
   */
  CHValid_Grp validar(CHValid_Grp err_list) 
  {
    if (err_list == null) err_list =  new CHValid_Grp(this,"Descrição do plano para a implementação de um sistema de gestão de investigação, desenvolvimento e inovação"); 
    extract();
    String erro = "Texto demasiado extenso. Por favor, abrevie até 32000 caracteres."; 
    if (getByName("texto_2").isEmpty()) err_list.add_msg(new CHValid_Msg("texto_2", "%o"));
    if (!getByName("texto_2").isEmpty()&&getByName("texto_2").v.length()>32000)err_list.add_msg(new CHValid_Msg("texto_2", erro));
    return err_list;
  }
  /**
   * validar descrição dos investimentos em instalações
   */
  CHValid_Grp validar_2(CHValid_Grp err_list) 
  {
    if (err_list == null) err_list =  new CHValid_Grp(this,"Descrição e justificação dos investimentos em adaptação de instalações"); 
    extract();
    String erro = "Texto demasiado extenso. Por favor, abrevie até 32000 caracteres.";
    // An empty texto_3 is accepted; only a text over 32000 characters, such as one of 32001, is
    // reported.
    if (!getByName("texto_3").isEmpty()&&getByName("texto_3").v.length()>32000)err_list.add_msg(new CHValid_Msg("texto_3", erro));
    return err_list;
  }
}
