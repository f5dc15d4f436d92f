package cn.soltetro.thirdparty;

import java.io.Serializable;

/** The account a third-party sign-in answered with. */
public class UserInfoHolder implements Serializable {
    private static final long serialVersionUID = 1L;
    public String platform = "";
    public String token = "";
    public String uid = "";
    public String nickName = "";
    public String figureUrl = "";
    public String gender = "";
}
