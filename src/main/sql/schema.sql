-- Tables of the `test` database that gallery reads: one story a row, with its headline (col2,
-- BizBrief only), date (col3), image url (col4), story text (col8) and synopsis (col9).

CREATE TABLE _str_tbl_ANC_National (_str_tbl_ANCNan_col3 TEXT, _str_tbl_ANCNan_col4 TEXT, _str_tbl_ANCNan_col8 TEXT, _str_tbl_ANCNan_col9 TEXT);
CREATE TABLE _str_tbl_National (_str_tbl_National_col3 TEXT, _str_tbl_National_col4 TEXT, _str_tbl_National_col8 TEXT, _str_tbl_National_col9 TEXT);
CREATE TABLE _str_tbl_Road_Mangun (_str_tbl_RoadMagun_col3 TEXT, _str_tbl_RoadMagun_col4 TEXT, _str_tbl_RoadMagun_col8 TEXT, _str_tbl_RoadMagun_col9 TEXT);
CREATE TABLE _str_tbl_Special_Zim (_str_tbl_Special_Zim_col3 TEXT, _str_tbl_Special_Zim_col4 TEXT, _str_tbl_Special_Zim_col8 TEXT, _str_tbl_Special_Zim_col9 TEXT);
CREATE TABLE _str_tbl_Africa (_str_tbl_Africa_col3 TEXT, _str_tbl_Africa_col4 TEXT, _str_tbl_Africa_col8 TEXT, _str_tbl_Africa_col9 TEXT);
CREATE TABLE _str_tbl_Brics (_str_tbl_Brics_col3 TEXT, _str_tbl_Brics_col4 TEXT, _str_tbl_Brics_col8 TEXT, _str_tbl_Brics_col9 TEXT);
CREATE TABLE _str_tbl_Spotlite_syria (_str_tbl_Spotlite_syria_col3 TEXT, _str_tbl_Spotlite_syria_col4 TEXT, _str_tbl_Spotlite_syria_col8 TEXT, _str_tbl_Spotlite_syria_col9 TEXT);
CREATE TABLE _str_tbl_World (_str_tbl_World_col3 TEXT, _str_tbl_World_col4 TEXT, _str_tbl_World_col8 TEXT, _str_tbl_World_col9 TEXT);
CREATE TABLE _str_tbl_Science_Tech (_str_tbl_Science_Tech_col3 TEXT, _str_tbl_Science_Tech_col4 TEXT, _str_tbl_Science_Tech_col8 TEXT, _str_tbl_Science_Tech_col9 TEXT);
CREATE TABLE _str_tbl_Entertainment (_str_tbl_Entertainment_col3 TEXT, _str_tbl_Entertainment_col4 TEXT, _str_tbl_Entertainment_col8 TEXT, _str_tbl_Entertainment_col9 TEXT);
CREATE TABLE _str_tbl_Provinces (_str_tbl_Provinces_col3 TEXT, _str_tbl_Provinces_col4 TEXT, _str_tbl_Provinces_col8 TEXT, _str_tbl_Provinces_col9 TEXT);
CREATE TABLE _str_tbl_Business (_str_tbl_Business_col3 TEXT, _str_tbl_Business_col4 TEXT, _str_tbl_Business_col8 TEXT, _str_tbl_Business_col9 TEXT);
CREATE TABLE _str_tbl_Sports (_str_tbl_Sports_col3 TEXT, _str_tbl_Sports_col4 TEXT, _str_tbl_Sports_col8 TEXT, _str_tbl_Sports_col9 TEXT);
CREATE TABLE _str_tbl_LifeStyle (_str_tbl_LifeStyle_col3 TEXT, _str_tbl_LifeStyle_col4 TEXT, _str_tbl_LifeStyle_col8 TEXT, _str_tbl_LifeStyle_col9 TEXT);
CREATE TABLE _str_tbl_BizBrief (_str_tbl_BizBrief_col2 TEXT, _str_tbl_BizBrief_col3 TEXT, _str_tbl_BizBrief_col4 TEXT, _str_tbl_BizBrief_col8 TEXT, _str_tbl_BizBrief_col9 TEXT);
