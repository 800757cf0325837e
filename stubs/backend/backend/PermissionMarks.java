// Stand-in for the company backend's permission data: every permission mark the app checks
// (fq_*, index_*), all granted to the user that the stand-in sign-in answers.
package backend;

final class PermissionMarks {

    static final String[] ALL = (
            "fq_cw_fwsz_cs fq_cw_fwsz_fy_ss fq_cw_fwsz_fy_sz fq_cw_fwsz_fy_ys fq_cw_fwsz_fy_yz "
            + "fq_cw_fwsz_yz_ss fq_cw_fwsz_yz_sz fq_cw_fwsz_yz_ys fq_cw_fwsz_yz_yz fq_cw_fwsz_zk_ss "
            + "fq_cw_fwsz_zk_sz fq_cw_fwsz_zk_ys fq_cw_fwsz_zk_yz fq_cw_jhsz_sz fq_cw_jhsz_yz "
            + "fq_cw_wz fq_cw_yysz_ss fq_cw_yysz_sz fq_cw_yysz_ys fq_cw_yysz_yz "
            + "fq_dz_hz_cklb fq_dz_hz_ckxq fq_dz_jz_ckxq fq_dz_jz_lbck fq_dz_zz_cklb "
            + "fq_dz_zz_ckxq fq_ft_hz_bjfj fq_ft_hz_bjztfy fq_ft_hz_ckbj fq_ft_hz_ckht "
            + "fq_ft_hz_ckkd fq_ft_hz_cksz fq_ft_hz_ckts fq_ft_hz_ckwx fq_ft_hz_ckyzht "
            + "fq_ft_hz_ckzxjc fq_ft_hz_fjpz fq_ft_hz_lbck fq_ft_hz_scfy fq_ft_hz_sctp "
            + "fq_ft_hz_st fq_ft_hz_tjbz fq_ft_hz_tjcb fq_ft_hz_tjyzht fq_ft_hz_zf "
            + "fq_ft_hz_zkqy fq_ft_hz_zktd fq_ft_hz_zktz fq_ft_hz_zkxq fq_ft_hz_zkyd "
            + "fq_ft_hz_zkyd_xg fq_ft_hz_zkzz fq_ft_hz_znms fq_ft_hz_zxgl fq_ft_jz_bjfj "
            + "fq_ft_jz_bjxm fq_ft_jz_ckbj fq_ft_jz_ckkd fq_ft_jz_cksz fq_ft_jz_ckts "
            + "fq_ft_jz_ckwx fq_ft_jz_ckyzht fq_ft_jz_ckzxjc fq_ft_jz_fjpz fq_ft_jz_scfy fq_ft_jz_sctp "
            + "fq_ft_jz_st fq_ft_jz_tjbz fq_ft_jz_tjcb fq_ft_jz_tjyzht fq_ft_jz_xmlbck "
            + "fq_ft_jz_zf fq_ft_jz_zkqy fq_ft_jz_zktd fq_ft_jz_zktz fq_ft_jz_zkxq "
            + "fq_ft_jz_zkyd fq_ft_jz_zkyd_xg fq_ft_jz_zkzz fq_ft_jz_znms fq_ft_jz_zxgl "
            + "fq_ft_zz_bjfj fq_ft_zz_bjztfy fq_ft_zz_ckbj fq_ft_zz_ckht fq_ft_zz_ckkd "
            + "fq_ft_zz_cksz fq_ft_zz_ckts fq_ft_zz_ckwx fq_ft_zz_ckyzht fq_ft_zz_ckzxjc "
            + "fq_ft_zz_fjpz fq_ft_zz_lbck fq_ft_zz_scfy fq_ft_zz_sctp fq_ft_zz_st "
            + "fq_ft_zz_tjbz fq_ft_zz_tjcb fq_ft_zz_tjyzht fq_ft_zz_zf fq_ft_zz_zkqy "
            + "fq_ft_zz_zktd fq_ft_zz_zktz fq_ft_zz_zkxq fq_ft_zz_zkyd fq_ft_zz_zkyd_xg "
            + "fq_ft_zz_zkzz fq_ft_zz_znms fq_ft_zz_zxgl fq_gzt_db_ymck fq_gzt_sj "
            + "fq_gzt_sj_cwtj fq_gzt_sj_cwtj_cwje fq_gzt_sj_cwtj_fwzd fq_gzt_sj_cwtj_fyfyce fq_gzt_sj_cwtj_yqzd "
            + "fq_gzt_sj_cwtj_zfc fq_gzt_sj_kztj fq_gzt_sj_kztj_kzl fq_gzt_sj_kztj_kzss fq_gzt_sj_kztj_pjcfzq "
            + "fq_gzt_sj_lbck fq_gzt_sj_yhhx fq_gzt_sj_yhhx_wyfx fq_gzt_sj_yhhx_zkfx fq_gzt_sj_yjhg "
            + "fq_gzt_sj_ywtj fq_gzt_sj_ywtj_cf fq_gzt_sj_ywtj_jydb fq_gzt_sj_ywtj_pjrzsc fq_gzt_sj_ywtj_qy "
            + "fq_gzt_sj_ywtj_sf fq_gzt_sj_ywtj_wy fq_gzt_sj_ywtj_xq fq_gzt_sj_ywtj_yjph fq_gzt_sjhg_cwtj "
            + "fq_gzt_sjhg_kztj fq_gzt_sjhg_ywtj fq_ht_yz_lbck fq_ht_yz_sc fq_ht_yz_tz "
            + "fq_ht_yz_xg fq_ht_yz_xz fq_ht_yzsp_lbck fq_ht_zk_cb fq_ht_zk_lbck "
            + "fq_ht_zk_qr fq_ht_zk_qxtz fq_ht_zk_sc fq_ht_zk_sczsht fq_ht_zk_tz "
            + "fq_ht_zk_xg fq_ht_zk_xz fq_ht_zk_zf fq_ht_zksp_lbck fq_mb_cfmb_edit "
            + "fq_mb_cfmb_lbck fq_mb_sfmb_edit fq_mb_sfmb_lbck fq_pz_ltgl_ckxq fq_pz_yggl_xg "
            + "fq_qy_qygg_bj fq_qy_qygg_lbck fq_qy_qygg_sc fq_sj fq_sj_kztj "
            + "fq_sj_qjsj fq_sj_ywtj fq_test fq_zh_bj_cklb fq_zh_bj_gp "
            + "fq_zh_bj_pd fq_zh_bj_pj fq_zh_bj_qx fq_zh_bj_sqbj fq_zh_bj_ys "
            + "fq_zh_bj_zcqd fq_zh_kddd_cklb fq_zh_kddd_gp fq_zh_kddd_pd fq_zh_kddd_pj "
            + "fq_zh_kddd_qxdd fq_zh_kddd_tjdd fq_zh_kddd_ys fq_zh_kddd_zcqd fq_zh_ts_cklb "
            + "fq_zh_ts_hy fq_zh_ts_wc fq_zh_ts_zp fq_zh_wx_cklb fq_zh_wx_gp "
            + "fq_zh_wx_pd fq_zh_wx_pj fq_zh_wx_qx fq_zh_wx_sqwx fq_zh_wx_ys "
            + "fq_zh_wx_zcqd fq_zh_zx_cklb fq_zh_zx_tjzx fq_zh_zx_zt fq_zh_zy_hf_ck "
            + "fq_zh_zy_hf_cl fq_zh_zy_hf_sc fq_zh_zy_lbck fq_zh_zy_tz_ck fq_zh_zy_tz_cl "
            + "fq_zh_zy_tz_sc fq_zh_zy_tz_tz fq_zh_zy_xz_ck fq_zh_zy_xz_cl fq_zh_zy_xz_sc "
            + "fq_zh_zy_xz_xz fq_zh_zy_zz_ck fq_zh_zy_zz_cl fq_zh_zy_zz_sc fq_znsb_znms_qtzthqmm "
            + "fq_znsb_znms_yzhqmm fq_zyc_yz_gp_bj fq_zyc_yz_gp_fylr fq_zyc_yz_gp_gj fq_zyc_yz_gp_qy "
            + "fq_zyc_yz_gp_wx fq_zyc_yz_gp_zp fq_zyc_yz_gp_zwsp fq_zyc_yz_sp_bj fq_zyc_yz_sp_fylr "
            + "fq_zyc_yz_sp_gj fq_zyc_yz_sp_qy fq_zyc_yz_sp_wx fq_zyc_yz_sp_zp fq_zyc_yz_sp_zwgp "
            + "fq_zyc_yz_tjky fq_zyc_yz_wt_bj fq_zyc_yz_wt_fylr fq_zyc_yz_wt_gj fq_zyc_yz_wt_qy "
            + "fq_zyc_yz_wt_wx fq_zyc_yz_wt_zp fq_zyc_yz_wt_zwgp fq_zyc_yz_wt_zwsp fq_zyc_zk_gk_bj "
            + "fq_zyc_zk_gk_gj fq_zyc_zk_gk_lbck fq_zyc_zk_gk_qy fq_zyc_zk_gk_wx fq_zyc_zk_gk_yd "
            + "fq_zyc_zk_gk_zp fq_zyc_zk_gk_zwsk fq_zyc_zk_sk_bj fq_zyc_zk_sk_gj fq_zyc_zk_sk_lbck "
            + "fq_zyc_zk_sk_qy fq_zyc_zk_sk_wx fq_zyc_zk_sk_yd fq_zyc_zk_sk_zp fq_zyc_zk_sk_zwgk "
            + "fq_zyc_zk_tjky fq_zyc_zk_yy_bj fq_zyc_zk_yy_gj fq_zyc_zk_yy_lbck fq_zyc_zk_yy_qy "
            + "fq_zyc_zk_yy_wx fq_zyc_zk_yy_yd fq_zyc_zk_yy_zp fq_zyc_zk_yy_zwgk fq_zyc_zk_yy_zwsk "
            + "index_tj_all_tjrk index_tj_db_tjdb index_tj_fy_fwpz_xz index_tj_fy_fylu index_tj_ht_htlu "
            + "index_tj_jz_tjjz index_tj_yd_tjyd")
            .split(" ");

    private PermissionMarks() {
    }
}
